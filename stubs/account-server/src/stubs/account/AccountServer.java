/*
 * STAND-IN (stubs/): a small local account server for tests and manual runs, not the real
 * addon-sync service. It answers the two calls the app makes (POST /api/login with email and
 * password, POST /api/addonCollectionGet with the authKey of a sign-in) over the accounts of
 * stubs/account-server/data/accounts.json: a wrong password is refused, a sign-in gets a fresh
 * authKey, and the collection is the account's addons ({addon} stands for the stand-in addon
 * server's address).
 *
 * In process: new AccountServer(Path.of("stubs/account-server/data"), 0, addonUrl).start(), then url().
 * The app reaches it through -Dgalvelin.account.url=<url>.
 */
package stubs.account;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountServer {
    private final Gson gson = new Gson();
    private final JsonObject accounts;
    /** authKey of each sign-in to the account it signed in. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AccountServer(Path dataDir, int port, String addonUrl) throws IOException {
        String data = Files.readString(dataDir.resolve("accounts.json")).replace("{addon}", addonUrl);
        accounts = gson.fromJson(data, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    public AccountServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject answer = new JsonObject();
        JsonObject result = new JsonObject();
        if (method.equals("login")) {
            JsonObject account = find(request.get("email").getAsString());
            if (account == null) {
                answer.addProperty("error", "No such account");
            } else if (!account.get("password").getAsString().equals(request.get("password").getAsString())) {
                answer.addProperty("error", "Wrong password");
            } else {
                String authKey = UUID.randomUUID().toString();
                sessions.put(authKey, account);
                result.addProperty("authKey", authKey);
                answer.add("result", result);
            }
        } else if (method.equals("addonCollectionGet")) {
            JsonObject account = sessions.get(request.get("authKey").getAsString());
            if (account == null) {
                answer.addProperty("error", "Session not found");
            } else {
                result.add("addons", account.get("addons"));
                answer.add("result", result);
            }
        } else {
            answer.addProperty("error", "Unknown method " + method);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject find(String email) {
        for (JsonElement e : accounts.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return e.getAsJsonObject();
        }
        return null;
    }
}
