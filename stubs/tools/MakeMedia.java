import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes the shop server stand-in's placeholder images into stubs/media/: plain solid colours,
 * 320x240, one per image name in stubs/shop.json. Run from the repository root:
 *   java stubs/tools/MakeMedia.java
 * The one video (vid3004.mp4) was made with ffmpeg:
 *   ffmpeg -f lavfi -i color=c=0x3060a0:s=160x120:d=1:r=10 -c:v libx264 -pix_fmt yuv420p -movflags +faststart stubs/media/vid3004.mp4
 */
public class MakeMedia {
    public static void main(String[] args) throws Exception {
        Object[][] files = {
            {"veh2001.jpg", new Color(0x2a5caa)}, {"veh2002.jpg", new Color(0xb22222)}, {"veh2003.jpg", new Color(0xc0c0c8)},
            {"veh2004.jpg", new Color(0xf0f0f0)}, {"veh2005.jpg", new Color(0x707070)},
            {"img3001.jpg", new Color(0xe07020)}, {"img3002.png", new Color(0xe0c040)}, {"img3003.jpg", new Color(0x208080)},
            {"img3005.jpg", new Color(0x30a040)}, {"img3006.jpg", new Color(0x6040a0)},
            {"img3101.jpg", new Color(0x80502a)}, {"img3102.jpg", new Color(0xd06090)},
        };
        File dir = new File(args.length > 0 ? args[0] : "stubs/media");
        dir.mkdirs();
        for (Object[] f : files) {
            String name = (String) f[0];
            BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor((Color) f[1]);
            g.fillRect(0, 0, 320, 240);
            g.dispose();
            ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", new File(dir, name));
        }
        System.out.println("wrote " + files.length + " images to " + dir);
    }
}
