package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.Api.Call;
import shopserver.Api.Reply;
import shopserver.Api.Routes;
import shopserver.ShopData.Checklist;
import shopserver.ShopData.Customer;
import shopserver.ShopData.ImageRec;
import shopserver.ShopData.Labor;
import shopserver.ShopData.Order;
import shopserver.ShopData.Part;
import shopserver.ShopData.Vehicle;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.ShopData.nz;
import static shopserver.ShopData.obj;

/**
 * Media: the image and video files the shop holds (files in the media folder, named by the data's
 * image records and vehicle photos) and documents made from the data (a checklist report per
 * order, a vehicle history report). Served as bytes at /media/NAME (what the image store's signed
 * URLs point to) and, in local mode, at getImage/NAME, getFullImage/NAME, getFullVideo/NAME.
 * A thumbnail name ("car-s.jpg", the app's form: "-s" before the first dot) is served from the
 * full file. The image store's POST .../BlobStorage/MediaUrls answers a URL for each name it holds.
 */
final class Media {
    private Media() { }

    static final Pattern CHECKLIST_DOC = Pattern.compile("checklist-([^-]+)-([A-Za-z])\\.htm");
    static final Pattern CARFAX_DOC = Pattern.compile("carfax-(.+)\\.htm");

    static String checklistDocName(Order o) { return "checklist-" + o.RONumber + "-" + o.Type + ".htm"; }

    static String carfaxDocName(Vehicle v) { return "carfax-" + v.VehicleID + ".htm"; }

    static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Served bytes with their content type. */
    record Served(String type, byte[] bytes) { }

    /** The file in the media folder for a name (or for the full image of a thumbnail name, or an image ID); null if none. */
    static Path file(ShopData d, String name) {
        if (!safe(name)) return null;
        Path p = d.mediaDir.resolve(name).normalize();
        if (p.startsWith(d.mediaDir) && Files.isRegularFile(p)) return p;
        int dot = name.indexOf('.');
        if (dot > 2 && name.startsWith("-s", dot - 2)) {
            String full = name.substring(0, dot - 2) + name.substring(dot);
            Path q = d.mediaDir.resolve(full).normalize();
            if (q.startsWith(d.mediaDir) && Files.isRegularFile(q)) return q;
        }
        ImageRec rec = d.image(name);
        if (rec != null && rec.Name != null && !rec.Name.equals(name)) return file(d, rec.Name);
        return null;
    }

    private static boolean safe(String name) {
        return name != null && !name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".");
    }

    /** Whether a name is something the store can serve (a file, or a document of an existing order or vehicle). */
    static boolean holds(ShopData d, String name) {
        if (!safe(name)) return false;
        Matcher m = CHECKLIST_DOC.matcher(name);
        if (m.matches()) return d.order(m.group(1), m.group(2)) != null;
        m = CARFAX_DOC.matcher(name);
        if (m.matches()) return d.vehicle(m.group(1)) != null;
        return file(d, name) != null || CaptureHandlers.uploaded(d, name) != null;
    }

    static Served serve(ShopData d, String name) throws IOException {
        if (!safe(name)) return null;
        Matcher m = CHECKLIST_DOC.matcher(name);
        if (m.matches()) {
            Order o = d.order(m.group(1), m.group(2));
            return o == null ? null : new Served("text/html; charset=utf-8", checklistDoc(d, o).getBytes(StandardCharsets.UTF_8));
        }
        m = CARFAX_DOC.matcher(name);
        if (m.matches()) {
            Vehicle v = d.vehicle(m.group(1));
            return v == null ? null : new Served("text/html; charset=utf-8", historyDoc(d, v).getBytes(StandardCharsets.UTF_8));
        }
        Served up = CaptureHandlers.uploaded(d, name);
        if (up != null) return up;
        Path p = file(d, name);
        if (p == null) return null;
        return new Served(contentType(p.getFileName().toString()), Files.readAllBytes(p));
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".htm") || n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static Reply bytes(ShopData d, String name) throws IOException {
        Served s;
        synchronized (d) { s = serve(d, name); }
        if (s == null) throw Api.notFound("media " + name);
        return new Reply(200, s.type(), s.bytes());
    }

    /** POST {image path}/BlobStorage/MediaUrls: GetMediaURLs{Hours, blobs[Blob]} -> Blob[] with SasUrl filled for the names held ("" otherwise). */
    static Reply mediaUrls(ShopData d, String baseUrl, String body) {
        JsonObject req;
        try {
            req = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Api.bad("a GetMediaURLs body is expected");
        }
        int hours = 24;
        try { String h = Api.Json.str(req, "Hours"); if (h != null) hours = Integer.parseInt(h.trim()); } catch (NumberFormatException ignored) { }
        JsonElement blobs = Api.Json.get(req, "blobs");
        List<Map<String, Object>> out = new ArrayList<>();
        String expiry = Times.iso(Times.now().plusHours(Math.max(1, hours)));
        if (blobs != null && blobs.isJsonArray()) {
            synchronized (d) {
                for (JsonElement e : (JsonArray) blobs) {
                    if (!e.isJsonObject()) continue;
                    JsonObject b = e.getAsJsonObject();
                    String name = Api.Json.str(b, "BlobName");
                    String loc = Api.Json.str(b, "Location");
                    Object location;
                    try { location = loc == null ? null : Integer.parseInt(loc.trim()); } catch (NumberFormatException x) { location = null; }
                    String url = holds(d, name) ? baseUrl + "/media/" + encode(name) + "?se=" + encode(expiry) + "&sp=r" : "";
                    out.add(obj("BlobName", name, "SasUrl", url, "Location", location));
                }
            }
        }
        return Reply.json(out);
    }

    /** GET /media/NAME (the image store's URLs; no token needed, like a signed URL). */
    static Reply mediaFile(ShopData d, String name) throws IOException { return bytes(d, name); }

    static void register(Routes r) {
        r.get("Images", "Images/{RONumber}/{ROType}: the order's media (its own, its customer's \"C\", its vehicle's \"V\") as Image[]; local mode URLs point at getImage/", Media::images);
        r.get("Image", "Image/{RONumber}/{ROType}: the same list, as central mode asks for it (URL empty: the app asks the image store)", Media::images);
        r.get("getImage", "getImage/{name}: image bytes (a thumbnail name NAME-s.EXT is served from NAME.EXT)", c -> bytes(c.data, c.need(0, "name")));
        r.get("getFullImage", "getFullImage/{name or ImageID}: image bytes", c -> bytes(c.data, c.need(0, "name")));
        r.get("getFullVideo", "getFullVideo/{name or ImageID}: video bytes (video/mp4)", c -> bytes(c.data, c.need(0, "name")));
    }

    private static Reply images(Call c) {
        ShopData d = c.data;
        Order o = d.order(c.need(0, "RONumber"), c.arg(1));
        if (o == null) throw Api.notFound("order " + c.arg(0));
        List<Map<String, Object>> r = new ArrayList<>();
        for (ImageRec i : Views.orderImages(d, o)) r.add(Views.image(c, i));
        return Reply.json(r);
    }

    // ---------------------------------------------------------------- documents made from the data

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}table{border-collapse:collapse;width:100%}"
                + "td,th{border:1px solid #ccc;padding:4px;text-align:left}.bad{color:#b00}.good{color:#080}</style></head><body>"
                + body + "</body></html>";
    }

    /** The checklist report of an order: every checklist of its labor lines with the answers. */
    static String checklistDoc(ShopData d, Order o) {
        Customer c = d.customer(o.CustomerID);
        Vehicle v = d.vehicle(o.VehicleID);
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(d.Shop.Name)).append("</h2>");
        b.append("<h3>").append(o.Type.equals("E") ? "Estimate " : "Repair Order ").append(esc(o.RONumber)).append("</h3>");
        b.append("<p>").append(esc(ShopData.customerName(c))).append("<br>").append(esc(ShopData.vehicleDesc(v)))
                .append(v == null ? "" : " &middot; " + esc(v.License) + " &middot; VIN " + esc(v.VIN))
                .append("<br>Mileage ").append(esc(o.Mileage)).append("</p>");
        for (Labor l : o.Labor) {
            Checklist cl = l.Checklist;
            if (cl == null) continue;
            ShopData.ChecklistTemplate t = d.template(cl.Template);
            b.append("<h4>").append(esc(cl.Template)).append(" &mdash; ").append(esc(l.Description))
                    .append(d.checklistComplete(l) ? " (complete)" : " (incomplete)").append("</h4>");
            if (t != null && t.Midas) {
                b.append("<table><tr><th>Item</th><th>Value</th></tr>");
                for (ShopData.NameValue nv : cl.MidasItems)
                    if (!nz(nv.Value).isEmpty()) b.append("<tr><td>").append(esc(nv.Name)).append("</td><td>").append(esc(nv.Value)).append("</td></tr>");
                b.append("</table>");
            } else if (t != null) {
                b.append("<table><tr><th>Item</th><th>Condition</th><th>Comments</th></tr>");
                for (ShopData.TemplateItem item : t.Items) {
                    ShopData.Answer a = ShopData.answer(cl, item.ID);
                    String cond = a == null ? "" : nz(a.Condition);
                    boolean good = !item.Conditions.isEmpty() && cond.equalsIgnoreCase(item.Conditions.get(0).Condition);
                    b.append("<tr><td>").append(esc(item.Title)).append("</td><td class=\"").append(cond.isEmpty() ? "" : good ? "good" : "bad")
                            .append("\">").append(cond.isEmpty() ? "&mdash;" : esc(cond)).append("</td><td>")
                            .append(esc(a == null ? "" : a.Comments)).append("</td></tr>");
                }
                b.append("</table>");
            }
        }
        return page("Checklist " + o.RONumber, b.toString());
    }

    /** A vehicle history report (the CarFax stand-in): the closed orders of the vehicle. */
    static String historyDoc(ShopData d, Vehicle v) {
        StringBuilder b = new StringBuilder();
        b.append("<h2>Vehicle History Report</h2><p>").append(esc(ShopData.vehicleDesc(v))).append("<br>VIN ").append(esc(v.VIN))
                .append("<br>License ").append(esc(v.License)).append(" ").append(esc(v.LicenseState)).append("</p>");
        List<Order> closed = new ArrayList<>();
        for (Order o : d.Orders) if (v.VehicleID.equals(o.VehicleID) && !o.isOpen()) closed.add(o);
        closed.sort(Comparator.comparing((Order o) -> nz(o.ClosedDate)).reversed());
        if (closed.isEmpty()) b.append("<p>No service records.</p>");
        else {
            b.append("<table><tr><th>Date</th><th>Mileage</th><th>Service</th></tr>");
            for (Order o : closed) for (Labor l : o.Labor) {
                b.append("<tr><td>").append(esc(Times.fmt(o.ClosedDate, Times.DATE))).append("</td><td>").append(esc(o.Mileage))
                        .append("</td><td>").append(esc(l.Description)).append(l.Declined ? " (declined)" : "");
                for (Part p : l.Parts) b.append("<br><small>").append(esc(p.Description)).append("</small>");
                b.append("</td></tr>");
            }
            b.append("</table>");
        }
        return page("History " + v.VIN, b.toString());
    }
}
