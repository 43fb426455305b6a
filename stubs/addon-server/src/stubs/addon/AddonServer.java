/*
 * STAND-IN (stubs/): a small local addon server for tests and manual runs, not the real service.
 * It speaks the addon protocol (manifest.json, catalog with search/genre/skip extras in the path,
 * meta, stream, subtitles) and the intro-segments API (GET /segments?imdb_id=&season=&episode=)
 * over the JSON files in stubs/addon-server/data, filtering and paging them. It also serves the
 * media and subtitle files of that folder (media/, subs/): a stream or subtitle URL of the data
 * that starts with / is one of them, given out under the stand-in's own address.
 *
 * In process: new AddonServer(Path.of("stubs/addon-server/data"), 0).start(), then url().
 * Stand-alone (after `mvn -o test-compile`), from the repo root:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     stubs.addon.AddonServer [port=7000] [dataDir=stubs/addon-server/data]
 * The app reaches it as an addon by its URL (typed in as the addon's transport URL), and for the
 * fixed search and intro hosts through -Dgalvelin.cinemeta.url=<url> and -Dgalvelin.introdb.url=<url>/.
 */
package stubs.addon;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AddonServer {
    /** Items per catalog page; the next page is asked for with skip=<items seen>. */
    public static final int PAGE_SIZE = 3;

    private final Gson gson = new Gson();
    private final JsonObject manifest;
    private final JsonArray metas;
    private final JsonObject streams;
    private final JsonObject subtitles;
    private final JsonArray segments;
    private final Path dataDir;
    private final HttpServer server;

    public AddonServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        manifest = read(dataDir, "manifest.json");
        manifest.remove("_about");
        metas = read(dataDir, "metas.json").getAsJsonArray("metas");
        streams = read(dataDir, "streams.json").getAsJsonObject("streams");
        subtitles = read(dataDir, "subtitles.json").getAsJsonObject("subtitles");
        segments = read(dataDir, "segments.json").getAsJsonArray("segments");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public AddonServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL, also the addon's transport URL: http://127.0.0.1:<port> */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private JsonObject read(Path dir, String name) throws IOException {
        return gson.fromJson(Files.readString(dir.resolve(name)), JsonObject.class);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Raw segments: each is decoded where it is read, the extras one pair by pair.
        String[] parts = exchange.getRequestURI().getRawPath().substring(1).split("/");
        if (parts.length == 2 && (parts[0].equals("media") || parts[0].equals("subs"))) {
            Path file = dataDir.resolve(parts[0]).resolve(decode(parts[1]));
            if (!parts[1].contains("..") && Files.isRegularFile(file)) {
                send(exchange, 200, parts[0].equals("media") ? "video/mp4" : "application/x-subrip", Files.readAllBytes(file));
                return;
            }
        }
        JsonElement body = null;
        if (parts.length == 1 && parts[0].equals("manifest.json")) {
            body = manifest;
        } else if (parts.length == 1 && parts[0].equals("segments")) {
            body = segment(query(exchange.getRequestURI().getRawQuery()));
        } else if (parts.length >= 3 && parts[parts.length - 1].endsWith(".json")) {
            parts[parts.length - 1] = parts[parts.length - 1].substring(0, parts[parts.length - 1].length() - 5);
            String type = decode(parts[1]);
            String id = decode(parts[2]);
            switch (parts[0]) {
                case "catalog":
                    body = catalog(type, id, parts.length == 4 ? query(parts[3]) : Map.of());
                    break;
                case "meta":
                    body = meta(type, id);
                    break;
                case "stream":
                    body = wrap("streams", local(streams.get(id)));
                    break;
                case "subtitles":
                    body = wrap("subtitles", local(subtitles.get(id)));
                    break;
                default:
                    break;
            }
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        send(exchange, body == null ? 404 : 200, "application/json", bytes);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The streams or subtitles with each URL of a file here (starting with /) under this server's address. */
    private JsonElement local(JsonElement list) {
        if (list == null) return null;
        JsonArray copy = list.getAsJsonArray().deepCopy();
        for (JsonElement e : copy) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("url") && item.get("url").getAsString().startsWith("/")) {
                item.addProperty("url", url() + item.get("url").getAsString());
            }
        }
        return copy;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** "a=1&b=x%20y" (a query string or the extras path segment) to a map of decoded values. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    /** Metas of the type, filtered by search (name contains, any case) and genre, one page from skip. */
    private JsonObject catalog(String type, String id, Map<String, String> extras) {
        boolean known = false;
        for (JsonElement c : manifest.getAsJsonArray("catalogs")) {
            JsonObject catalog = c.getAsJsonObject();
            known |= catalog.get("type").getAsString().equals(type) && catalog.get("id").getAsString().equals(id);
        }
        if (!known) return null;
        String search = extras.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        String genre = extras.get("genre");
        int skip = Integer.parseInt(extras.getOrDefault("skip", "0"));
        JsonArray page = new JsonArray();
        int matched = 0;
        for (JsonElement e : metas) {
            JsonObject meta = e.getAsJsonObject();
            if (!meta.get("type").getAsString().equals(type)) continue;
            if (!meta.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) continue;
            if (genre != null && !meta.getAsJsonArray("genres").contains(gson.toJsonTree(genre))) continue;
            if (matched++ < skip || page.size() == PAGE_SIZE) continue;
            JsonObject preview = meta.deepCopy();
            preview.remove("videos");
            page.add(preview);
        }
        return wrap("metas", page);
    }

    private JsonObject meta(String type, String id) {
        for (JsonElement e : metas) {
            JsonObject meta = e.getAsJsonObject();
            if (meta.get("type").getAsString().equals(type) && meta.get("id").getAsString().equals(id)) return wrap("meta", meta);
        }
        return null;
    }

    private JsonObject segment(Map<String, String> q) {
        for (JsonElement e : segments) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("imdb_id").getAsString().equals(q.get("imdb_id"))
                    && s.get("season").getAsString().equals(q.get("season"))
                    && s.get("episode").getAsString().equals(q.get("episode"))) return s;
        }
        return null;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? new JsonArray() : value);
        return o;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/addon-server/data");
        AddonServer server = new AddonServer(data, port).start();
        System.out.println("Addon stand-in at " + server.url() + " (manifest: " + server.url() + "/manifest.json)");
    }
}
