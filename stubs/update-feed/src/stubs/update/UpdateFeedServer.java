/*
 * STAND-IN (stubs/): a small local update feed for tests and manual runs, not the real one. GET
 * /update.json answers the feed JSON that AppUpdateManager reads (versionCode, versionName,
 * changelog, apkUrl) from stubs/update-feed/data/update.json, the apkUrl pointing back at this
 * server, and GET /<apkFile> serves that file of the data folder.
 *
 * In process: new UpdateFeedServer(Path.of("stubs/update-feed/data"), 0).start(), then feedUrl().
 * The app reaches it through -Dgalvelin.update.feed=<feedUrl>.
 */
package stubs.update;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class UpdateFeedServer {
    private final Path dataDir;
    private final JsonObject feed;
    private final HttpServer server;

    public UpdateFeedServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        feed = new Gson().fromJson(Files.readString(dataDir.resolve("update.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public UpdateFeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String feedUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        String apkFile = feed.get("apkFile").getAsString();
        byte[] bytes;
        if (name.equals("update.json")) {
            JsonObject answer = new JsonObject();
            answer.add("versionCode", feed.get("versionCode"));
            answer.add("versionName", feed.get("versionName"));
            answer.add("changelog", feed.get("changelog"));
            answer.addProperty("apkUrl", feedUrl().replace("update.json", apkFile));
            bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (name.equals(apkFile)) {
            bytes = Files.readAllBytes(dataDir.resolve(apkFile));
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
