/*
 * ShopServer: a stand-in for the car repair shop's server, which the app (com.alteren.rotouch) is a
 * client of and which can't be had here. It is for the tests (they start it in-process on port 0)
 * and for the launcher (started alone by hand, see stubs/README.md). It is not the shop's server
 * and copies nothing of it: the paths and the JSON shapes are the ones the app's own code calls and
 * parses (DataAdapter.java, DataClasses.java, data/model/), and every answer is computed from the
 * data it holds in memory, loaded at start from a JSON data file (stubs/shop.json) and never
 * written back: searches filter, saves store, a later read returns what was saved.
 *
 * What it serves, on 127.0.0.1:
 *   /rowrest/rowrest/PATH    the API in local mode (the app's DataPath + "/rowrest/rowrest/" + path)
 *   /cloud/PATH              the same API in central mode (the app's cloud path + "/" + path); each
 *                            call must carry a non-empty CIM header and "Authorization: Bearer T"
 *                            with a token T the data store handed out (ShopData.issueToken), else
 *                            401 with a JSON body {"status":"401","message":...} (Login and
 *                            ForgotPassword need the CIM header only)
 *   ANY/BlobStorage/MediaUrls  the image store (POST GetMediaURLs -> Blob[] with URLs), at any
 *                            image path, e.g. /images/BlobStorage/MediaUrls
 *   /media/NAME              the media files and documents those URLs point to
 *   /rowrest/eula.htm        the licence page (with an element id EULAPrint)
 *   /                        a plain-text list of the API paths
 * The API paths are a table (Api.Routes) filled by one class per area: WorkHandlers,
 * CustomerHandlers, RoHandlers, ChecklistHandlers, Media, StaffHandlers, SessionHandlers. To add a path, add a
 * handler to an area (or a new area class) and register it in routes() below.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import shopserver.Api.Call;
import shopserver.Api.Fail;
import shopserver.Api.Reply;
import shopserver.Api.Route;
import shopserver.Api.Routes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** The central-mode API's path (the app's cloud path is http://127.0.0.1:PORT/cloud). */
    public static final String CLOUD = "/cloud";
    /** The local-mode API's path (the app's data path is http://127.0.0.1:PORT). */
    public static final String LOCAL = "/rowrest/rowrest";
    /** A suggested image path for central mode (any path ending in /BlobStorage/MediaUrls is the image store). */
    public static final String IMAGES = "/images";

    private final ShopData data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Routes routes = routes();
    private volatile boolean verbose;

    private ShopServer(ShopData data, HttpServer http, ExecutorService pool) {
        this.data = data;
        this.http = http;
        this.pool = pool;
    }

    /** The table of API paths, from every area. */
    static Routes routes() {
        Routes r = new Routes();
        WorkHandlers.register(r);
        CustomerHandlers.register(r);
        VehicleHandlers.register(r);
        RoHandlers.register(r);
        RoTabHandlers.register(r);
        ChecklistHandlers.register(r);
        Media.register(r);
        StaffHandlers.register(r);
        SessionHandlers.register(r);
        CaptureHandlers.register(r);
        ListHandlers.register(r);
        PulseHandlers.register(r);
        return r;
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port, Path dataFile) throws IOException {
        ShopData data = ShopData.load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        ShopServer s = new ShopServer(data, http, pool);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT": the app's data path in local mode. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The app's cloud path in central mode. */
    public String cloudUrl() { return baseUrl() + CLOUD; }

    /** An image path for central mode. */
    public String imageUrl() { return baseUrl() + IMAGES; }

    /** The data store (for example to hand out a token: data().issueToken("maria")). */
    public ShopData data() { return data; }

    /** One line per API path (methods, name, what it does). */
    public List<String> paths() { return new ArrayList<>(routes.docs()); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String raw = ex.getRequestURI().getRawPath();
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String body = new String(in, StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            if (raw.endsWith("/BlobStorage/MediaUrls")) {
                if (!method.equals("POST")) throw new Fail(405, "use POST");
                reply = Media.mediaUrls(data, base, body);
            } else if (raw.startsWith(LOCAL + "/")) {
                reply = api(method, raw.substring(LOCAL.length() + 1), body, false, base, null, null);
            } else if (raw.equals("/rowrest/eula.htm")) {
                reply = Reply.html(eula());
            } else if (raw.startsWith(CLOUD + "/")) {
                String cim = ex.getRequestHeaders().getFirst("CIM");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
                String user = data.tokenUser(token);
                if (cim == null || cim.isBlank()) reply = Reply.error(401, "The CIM header is missing.");
                else if (user == null && !OPEN.contains(firstSegment(raw))) reply = Reply.error(401, "Not signed in, or the session has ended.");
                else reply = api(method, raw.substring(CLOUD.length() + 1), body, true, base, user, token);
            } else if (raw.startsWith("/media/")) {
                reply = Media.mediaFile(data, decode(raw.substring("/media/".length())));
            } else if (raw.equals("/") || raw.isEmpty()) {
                reply = new Reply(200, "text/plain; charset=utf-8", index().getBytes(StandardCharsets.UTF_8));
            } else {
                throw new Fail(404, "No such path: " + raw);
            }
        } catch (Fail f) {
            reply = Reply.error(f.status, f.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, "Server error: " + e);
            if (verbose) e.printStackTrace();
        }
        if (verbose) System.out.println(method + " " + raw + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = method.equals("HEAD");
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
        }
        ex.close();
    }

    private Reply api(String method, String path, String body, boolean central, String base, String user, String token) throws Exception {
        String[] parts = path.split("/", -1);
        List<String> segs = new ArrayList<>();
        for (String p : parts) segs.add(decode(p));
        String name = segs.isEmpty() ? "" : segs.get(0);
        Route route = routes.find(name);
        if (route == null) throw new Fail(404, "No such path: " + name);
        if (!route.methods.contains(method)) throw new Fail(405, name + " takes " + String.join(" or ", route.methods));
        Call call = new Call(data, method, name, segs.subList(1, segs.size()), body, central, base, user, token);
        synchronized (data) {
            return route.handler.handle(call);
        }
    }

    /** Central-mode paths answered without a token: signing in. */
    private static final java.util.Set<String> OPEN = java.util.Set.of("login", "forgotpassword");

    private static String firstSegment(String raw) {
        return raw.substring(CLOUD.length() + 1).split("/", 2)[0].toLowerCase(Locale.ROOT);
    }

    /** Percent-decoding of a path segment ("+" stays a plus). */
    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) { }
            }
            byte[] b = String.valueOf(ch).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private String eula() {
        String shop = Media.esc(data.Shop.Name);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>End User License Agreement</title></head><body style=\"font-family:sans-serif;margin:12px\">"
                + "<div id=\"EULAPrint\"><a href=\"javascript:window.print()\">Print this agreement</a></div>"
                + "<h2>End User License Agreement</h2>"
                + "<p>This app is licensed to the staff of " + shop + " for use with the shop's own repair orders, "
                + "estimates, checklists and time clock.</p>"
                + "<p>Customer information shown in the app is confidential and may only be used for the customer's own service.</p>"
                + "<p>Photos and videos taken with the app belong to the shop and are kept with the repair order.</p>"
                + "<p>The software is provided as is, without warranty of any kind.</p>"
                + "</body></html>";
    }

    private String index() {
        StringBuilder b = new StringBuilder("Shop server stand-in (" + data.Shop.Name + ")\n\n");
        b.append("local mode:   ").append(LOCAL).append("/PATH\n");
        b.append("central mode: ").append(CLOUD).append("/PATH  (headers CIM and Authorization: Bearer TOKEN)\n");
        b.append("image store:  POST ANY").append("/BlobStorage/MediaUrls, files at /media/NAME\n\nPATHS\n");
        for (String d : routes.docs()) b.append(d).append('\n');
        return b.toString();
    }

    /** Starts the server alone: args [port (default 8080)] [data file (default stubs/shop.json)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/shop.json");
        ShopServer s = start(port, file);
        s.verbose = true;
        System.out.println("Shop server stand-in (" + s.data.Shop.Name + ") on " + s.baseUrl());
        System.out.println("  local mode:   data path  " + s.baseUrl());
        System.out.println("  central mode: cloud path " + s.cloudUrl() + "   image path " + s.imageUrl() + "   CIM " + s.data.Shop.CIM);
        System.out.println("  paths:        " + s.baseUrl() + "/");
        // -Dshop.token=USER prints a Bearer token for USER, for trying central mode by hand.
        String tokenUser = System.getProperty("shop.token");
        if (tokenUser != null && !tokenUser.isEmpty())
            System.out.println("  token for " + tokenUser + ": " + s.data.issueToken(tokenUser));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
