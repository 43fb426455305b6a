/*
 * STAND-IN (stubs/): a small local torrent engine for tests and manual runs, not the real engine
 * program. It speaks the engine's local HTTP API that the app's TorrServerEngine calls:
 *   POST /torrents {"action":"add","link":"magnet:?xt=urn:btih:<hash>"}  -> the torrent's status
 *   POST /torrents {"action":"get","hash":"<hash>"}                      -> the torrent's status
 *   POST /torrents {"action":"drop","hash":"<hash>"}                     -> forgets the torrent
 *   GET  /stream/<name>?link=<hash>&index=<file id>&play                 -> the file, with Range
 * Instead of peers it maps each info hash to local files (stubs/torrent-engine/data/torrents.json):
 * an added torrent "downloads" by reading its files' data, and its status reports the bytes read
 * (preloaded_bytes of preload_size). An info hash it has no data for is answered 404.
 *
 * In process: new TorrentEngine(Path.of("stubs/torrent-engine/data"), 0).start(), then url().
 * Stand-alone (after `mvn -o test-compile`), from the repo root:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     stubs.torrent.TorrentEngine [port=8090] [dataDir=stubs/torrent-engine/data]
 * The app reaches it through -Dgalvelin.torrserver.url=<url>.
 */
package stubs.torrent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TorrentEngine {
    /** Bytes read per step, and the pause between steps, so the progress can be watched. */
    private static final int CHUNK = 4096;
    private static final long STEP_MS = 150;

    private static final Pattern BTIH = Pattern.compile("urn:btih:([0-9a-fA-F]{40})");

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final JsonObject known;
    private final Map<String, Torrent> active = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** An added torrent: its files and how far its data has been read. */
    private static final class Torrent {
        final String hash;
        final JsonObject meta;
        final long size;
        final long started = System.currentTimeMillis();
        volatile long read;
        volatile boolean dropped;

        Torrent(String hash, JsonObject meta, long size) {
            this.hash = hash;
            this.meta = meta;
            this.size = size;
        }
    }

    public TorrentEngine(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        known = gson.fromJson(Files.readString(dataDir.resolve("torrents.json")), JsonObject.class).getAsJsonObject("torrents");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/torrents", this::torrents);
        server.createContext("/stream/", this::stream);
    }

    public TorrentEngine start() {
        server.start();
        return this;
    }

    public void stop() {
        active.values().forEach(t -> t.dropped = true);
        server.stop(0);
    }

    /** Base URL of the API: http://127.0.0.1:<port> */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void torrents(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
        String action = request.get("action").getAsString();
        String hash;
        if (action.equals("add")) {
            Matcher m = BTIH.matcher(request.get("link").getAsString());
            hash = m.find() ? m.group(1).toLowerCase(Locale.ROOT) : request.get("link").getAsString();
            add(hash);
        } else {
            hash = request.get("hash").getAsString().toLowerCase(Locale.ROOT);
        }
        Torrent torrent = active.get(hash);
        if (torrent == null) {
            send(exchange, 404, "text/plain", ("Torrent not found: " + hash).getBytes(StandardCharsets.UTF_8));
        } else if (action.equals("drop")) {
            torrent.dropped = true;
            active.remove(hash);
            send(exchange, 200, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json", gson.toJson(status(torrent)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Starts reading the torrent's data, once per hash; nothing when there is no data for the hash. */
    private void add(String hash) throws IOException {
        JsonObject meta = known.getAsJsonObject(hash);
        if (active.containsKey(hash) || meta == null) return;
        long size = 0;
        for (JsonElement f : meta.getAsJsonArray("files")) size += Files.size(data(f.getAsJsonObject()));
        Torrent torrent = new Torrent(hash, meta, size);
        active.put(hash, torrent);
        Thread reader = new Thread(() -> download(torrent), "torrent-" + hash);
        reader.setDaemon(true);
        reader.start();
    }

    /** Reads every file of the torrent chunk by chunk, counting the bytes as they come in. */
    private void download(Torrent torrent) {
        byte[] buffer = new byte[CHUNK];
        try {
            for (JsonElement f : torrent.meta.getAsJsonArray("files")) {
                try (InputStream in = Files.newInputStream(data(f.getAsJsonObject()))) {
                    for (int n; !torrent.dropped && (n = in.read(buffer)) > 0; ) {
                        torrent.read += n;
                        Thread.sleep(STEP_MS);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            torrent.dropped = true;
        }
    }

    private JsonObject status(Torrent torrent) {
        JsonObject s = new JsonObject();
        boolean done = torrent.read >= torrent.size;
        s.addProperty("hash", torrent.hash);
        s.addProperty("title", torrent.meta.get("name").getAsString());
        s.addProperty("stat", done ? 3 : 2);
        s.addProperty("stat_string", done ? "Torrent working" : "Torrent preload");
        s.addProperty("preloaded_bytes", torrent.read);
        s.addProperty("preload_size", torrent.size);
        // The local files are the one peer this stand-in has.
        s.addProperty("active_peers", 1);
        long elapsed = Math.max(1, System.currentTimeMillis() - torrent.started);
        s.addProperty("download_speed", torrent.read * 1000.0 / elapsed);
        JsonArray files = new JsonArray();
        int id = 1;
        for (JsonElement f : torrent.meta.getAsJsonArray("files")) {
            JsonObject file = new JsonObject();
            file.addProperty("id", id++);
            file.addProperty("path", f.getAsJsonObject().get("path").getAsString());
            try {
                file.addProperty("length", Files.size(data(f.getAsJsonObject())));
            } catch (IOException e) {
                file.addProperty("length", 0);
            }
            files.add(file);
        }
        s.add("file_stats", files);
        return s;
    }

    /** The file of ?link=<hash>&index=<id> of an added torrent, whole or the asked byte range. */
    private void stream(HttpExchange exchange) throws IOException {
        String link = null;
        int index = 0;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("link=")) link = pair.substring(5).toLowerCase(Locale.ROOT);
            if (pair.startsWith("index=")) index = Integer.parseInt(pair.substring(6));
        }
        Torrent torrent = link == null ? null : active.get(link);
        JsonArray files = torrent == null ? null : torrent.meta.getAsJsonArray("files");
        if (files == null || index < 1 || index > files.size()) {
            send(exchange, 404, "text/plain", "No such torrent file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = data(files.get(index - 1).getAsJsonObject());
        long length = Files.size(file);
        long from = 0;
        long to = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            from = Long.parseLong(bounds[0]);
            if (!bounds[1].isEmpty()) to = Math.min(to, Long.parseLong(bounds[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        byte[] bytes = new byte[(int) Math.max(0, to - from + 1)];
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
            in.seek(from);
            in.readFully(bytes);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(exchange, range == null ? 200 : 206, "video/mp4", bytes);
    }

    private Path data(JsonObject file) {
        return dataDir.resolve(file.get("data").getAsString());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/torrent-engine/data");
        TorrentEngine engine = new TorrentEngine(data, port).start();
        System.out.println("Torrent engine stand-in at " + engine.url());
    }
}
