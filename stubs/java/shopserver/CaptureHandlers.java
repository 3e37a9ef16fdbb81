package shopserver;

import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Customer;
import shopserver.ShopData.ImageRec;
import shopserver.ShopData.LaborRef;
import shopserver.ShopData.Order;
import shopserver.ShopData.Vehicle;

import java.util.Base64;

import static shopserver.ShopData.nz;

/**
 * Saves from the capture screens: pictures and videos of an order, its customer or vehicle, the
 * vehicle's photo, a checklist item's pictures, an edited picture, and the texting authorization
 * signature. The bytes are kept in memory (ShopData.Uploads) and served like the media folder's
 * files, so the media lists (Images/, GetCheckListImages/) and getImage/, getFullImage/,
 * getFullVideo/ show a saved file afterwards.
 */
final class CaptureHandlers {
    private CaptureHandlers() { }

    static void register(Routes r) {
        r.post("SaveImage", "SaveImage: SaveImageData{Description, ImageData, ImageName, RONumber, ROType, Type C|V|R} adds a picture to the order, its customer (C) or its vehicle (V); \"OK\"", c -> { save(c, false); return Reply.string("OK"); });
        r.post("SaveVehicleImage", "SaveVehicleImage: SaveImageData makes the picture the vehicle's photo (and a vehicle image); its name (central: its URL)", CaptureHandlers::saveVehicleImage);
        r.post("SaveVideo", "SaveVideo: SaveVideoData{Description, ImageData, ImageName, RONumber, ROType, Type, LaborID, ItemID} adds a video to the order (or a checklist item); \"OK\"", c -> { save(c, true); return Reply.string("OK"); });
        r.post("SaveChecklistImage", "SaveChecklistImage: SaveChecklistImageData{Description, ImageData, ImageName, LaborID, ItemID, RONumber, ROType} adds a picture to a checklist item; \"OK\"", c -> { save(c, true); return Reply.string("OK"); });
        r.post("SaveExistingImage", "SaveExistingImage: SaveExistingImageData{Description, ImageData, ImageName (name or ID), NewImageName} replaces a picture by its edited one; \"OK\"", CaptureHandlers::saveExisting);
        r.post("SaveTextingApproval", "SaveTextingApproval: TextingApprovalData{Signature, RONumber, ROType, CustName, UserName} stores the customer's texting consent and signature; \"OK\"", CaptureHandlers::saveTexting);
    }

    /** A saved file by name, thumbnail name (NAME-s.EXT) or image ID; null if none. */
    static Media.Served uploaded(ShopData d, String name) {
        if (name == null) return null;
        byte[] b = d.Uploads.get(name);
        int dot = name.indexOf('.');
        if (b == null && dot > 2 && name.startsWith("-s", dot - 2)) name = name.substring(0, dot - 2) + name.substring(dot);
        if (b == null) b = d.Uploads.get(name);
        ImageRec rec = d.image(name);
        if (b == null && rec != null && rec.Name != null) b = d.Uploads.get(name = rec.Name);
        return b == null ? null : new Media.Served(Media.contentType(name), b);
    }

    private static byte[] bytes(Call c) {
        try {
            return Base64.getMimeDecoder().decode(c.needStr("ImageData"));
        } catch (IllegalArgumentException e) {
            throw Api.bad("ImageData is not base64");
        }
    }

    private static String newId(ShopData d) {
        long max = 3000;
        for (ImageRec i : d.Images) try { max = Math.max(max, Long.parseLong(i.ImageID)); } catch (RuntimeException ignored) { }
        return String.valueOf(max + 1);
    }

    /** Adds an image record (and its bytes) for the body; with item true a LaborID/ItemID makes it a checklist item's. */
    private static ImageRec save(Call c, boolean item) {
        ShopData d = c.data;
        ImageRec i = new ImageRec();
        String laborId = nz(c.str("LaborID"));
        if (item && !laborId.isEmpty()) {
            LaborRef l = d.labor(laborId);
            if (l == null || l.labor.Checklist == null) throw Api.notFound("checklist of labor line " + laborId);
            i.LaborID = laborId;
            i.ItemID = c.needStr("ItemID");
            i.RONumber = l.order.RONumber;
            i.ROType = l.order.Type;
        } else {
            Order o = d.order(c.needStr("RONumber"), c.str("ROType"));
            if (o == null) throw Api.notFound("order " + c.str("RONumber"));
            i.RONumber = o.RONumber;
            i.ROType = o.Type;
            String type = nz(c.str("Type")).toUpperCase();
            i.Type = type.equals("C") || type.equals("V") ? type : "R";
            if (i.Type.equals("C")) i.CustomerID = o.CustomerID;
            if (i.Type.equals("V")) i.VehicleID = o.VehicleID;
        }
        String name = nz(c.needStr("ImageName"));
        if (name.contains("/") || name.startsWith(".") || d.image(name) != null) throw Api.bad("bad or taken ImageName " + name);
        d.Uploads.put(name, bytes(c));
        i.ImageID = newId(d);
        i.Name = name;
        i.Description = nz(c.str("Description"));
        i.SavedDate = Times.nowIso();
        d.Images.add(i);
        return i;
    }

    private static Reply saveVehicleImage(Call c) {
        ImageRec i = save(c, false);
        Vehicle v = c.data.vehicle(c.data.order(i.RONumber, i.ROType).VehicleID);
        if (v == null) throw Api.notFound("vehicle of order " + i.RONumber);
        i.Type = "V";
        i.VehicleID = v.VehicleID;
        v.VehicleImage = i.Name;
        return Reply.string(c.central ? c.mediaUrl(i.Name) : i.Name);
    }

    private static Reply saveExisting(Call c) {
        ShopData d = c.data;
        ImageRec i = d.image(c.needStr("ImageName"));
        if (i == null) throw Api.notFound("image " + c.str("ImageName"));
        String name = c.needStr("NewImageName");
        if (name.contains("/") || name.startsWith(".") || d.image(name) != null) throw Api.bad("bad or taken NewImageName " + name);
        d.Uploads.put(name, bytes(c));
        for (Vehicle v : d.Vehicles) if (nz(i.Name).equals(v.VehicleImage)) v.VehicleImage = name;
        i.Name = name;
        if (c.str("Description") != null) i.Description = c.str("Description");
        i.SavedDate = Times.nowIso();
        return Reply.string("OK");
    }

    private static Reply saveTexting(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.needStr("RONumber"), c.str("ROType"));
        if (o == null) throw Api.notFound("order " + c.str("RONumber"));
        Customer cu = d.customer(o.CustomerID);
        if (cu == null) throw Api.notFound("customer of order " + o.RONumber);
        cu.TextSignature = c.needStr("Signature");
        cu.TextSignatureDate = Times.nowIso();
        cu.AllowTexting = "Y";
        return Reply.string("OK");
    }
}
