package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The small framework the shop server stand-in's handlers are written against: a {@link Call} in,
 * a {@link Reply} out, and {@link Routes}, a table from a path's first segment (matched without
 * case, as the shop's server does: "getTechComments" and "GetTechComments" are one path) to its
 * handler and methods. To add a path: write a handler and register it in an area's register(...).
 */
final class Api {
    private Api() { }

    /** Thrown by a handler to answer an error: status code and message ({"status","message"} body). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    static Fail notFound(String what) { return new Fail(404, what + " not found"); }

    static Fail bad(String message) { return new Fail(400, message); }

    @FunctionalInterface
    interface Handler { Reply handle(Call c) throws Exception; }

    /** One request to the API. */
    static final class Call {
        final ShopData data;
        final String method;
        /** The path's first segment (the route's name) and the segments after it, percent-decoded. */
        final String name;
        final List<String> args;
        final String body;
        /** True in central mode (under the cloud path), false in local mode (/rowrest/rowrest/). */
        final boolean central;
        /** "http://host:port" as the client addressed the server, for URLs handed back. */
        final String baseUrl;
        /** The user whose token came with a central-mode call, else null. */
        final String user;
        final String token;
        private JsonObject json;

        Call(ShopData data, String method, String name, List<String> args, String body, boolean central,
             String baseUrl, String user, String token) {
            this.data = data; this.method = method; this.name = name; this.args = args; this.body = body;
            this.central = central; this.baseUrl = baseUrl; this.user = user; this.token = token;
        }

        /** Path segment i after the name, "" if missing. */
        String arg(int i) { return i < args.size() ? args.get(i) : ""; }

        /** Path segment i that must be there. */
        String need(int i, String what) {
            String a = arg(i);
            if (a.isEmpty()) throw bad("missing " + what + " in the path");
            return a;
        }

        /** The JSON object body. */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(body == null ? "" : body);
                    if (!e.isJsonObject()) throw bad("a JSON object body is expected");
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    if (e instanceof Fail) throw e;
                    throw bad("a JSON object body is expected");
                }
            }
            return json;
        }

        /** A string field of the body, its name matched without case; null when absent or null. */
        String str(String key) { return Json.str(json(), key); }

        /** A string field of the body that must be there. */
        String needStr(String key) {
            String s = str(key);
            if (s == null || s.isEmpty()) throw bad("missing " + key);
            return s;
        }

        /** The local URL of an API path, as the app's local mode would call it. */
        String localUrl(String path) { return baseUrl + "/rowrest/rowrest/" + path; }

        String mediaUrl(String name) { return baseUrl + "/media/" + Media.encode(name); }
    }

    /** A reply: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Reply json(Object o) { return json(200, o); }

        static Reply json(int status, Object o) {
            return new Reply(status, "application/json; charset=utf-8", ShopData.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        /** A JSON string literal, as the app reads with Gson's TypeToken<String>. */
        static Reply string(String s) { return json(s); }

        static Reply error(int status, String message) {
            return json(status, ShopData.obj("status", String.valueOf(status), "message", message));
        }

        static Reply html(String html) { return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    static final class Route {
        final Set<String> methods;
        final Handler handler;
        final String doc;
        Route(Set<String> methods, Handler handler, String doc) { this.methods = methods; this.handler = handler; this.doc = doc; }
    }

    /** The table of API paths: first segment (without case) -> methods and handler. */
    static final class Routes {
        private final Map<String, Route> table = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final List<String> docs = new ArrayList<>();

        Routes get(String name, String doc, Handler h) { return add(name, Set.of("GET"), doc, h); }

        Routes post(String name, String doc, Handler h) { return add(name, Set.of("POST"), doc, h); }

        Routes add(String name, Set<String> methods, String doc, Handler h) {
            if (table.containsKey(name)) throw new IllegalStateException("path registered twice: " + name);
            table.put(name, new Route(methods, h, doc));
            docs.add(String.join("/", methods) + " " + name + "  " + doc);
            return this;
        }

        Route find(String name) { return table.get(name); }

        /** One line per path: methods, name, what it does. */
        List<String> docs() { return docs; }
    }

    /** Reading JSON bodies, field names matched without case (so a Kotlin model's names may differ in case). */
    static final class Json {
        private Json() { }

        static JsonElement get(JsonObject o, String key) {
            if (o == null) return null;
            JsonElement e = o.get(key);
            if (e != null) return e;
            for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(key)) return en.getValue();
            return null;
        }

        static String str(JsonObject o, String key) {
            JsonElement e = get(o, key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }

        static Boolean bool(JsonObject o, String key) {
            JsonElement e = get(o, key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            String s = e.getAsString().trim().toLowerCase(Locale.ROOT);
            return s.equals("true") || s.equals("y") || s.equals("1") || s.equals("yes");
        }
    }
}
