/*
 * Stand-in for the app's own REST backend and for the WordPress news API, neither of which can be
 * had here: a small HTTP server over the data file stubs/server/data.json. Paths are matched on
 * their last segment, case-insensitively, so "Rest_login_akpol", "rest_login_akpol" and
 * "restlogin/Rest_login_bintarati" all reach the login handler. See README, "Stand-ins".
 *
 * Start alone, on port 8080: mvn -q test-compile, then mvn -q exec:java
 * -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=8080
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the WordPress posts route from the data file alone, in file order, without the
 * newest-first date order and the X-WP-Total and X-WP-TotalPages paging headers of the WordPress
 * REST API.
 */
public class StubServer {

    static final Path DIR = Paths.get("stubs", "server");

    private final HttpServer server;
    private JsonObject data;
    private final List<String> comments = new ArrayList<>();

    private StubServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on " + stub.baseUrl());
    }

    /** Reads the data file again: logins, comments and all rows go back to what it holds. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(DIR.resolve("data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        comments.clear();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized List<String> comments() {
        return new ArrayList<>(comments);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestMethod().equals("GET")) {
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/images/")) {
            Path file = DIR.resolve("images").resolve(name);
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
                return;
            }
        }
        Object body = route(exchange.getRequestMethod(), path, name, params);
        if (body == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (body instanceof String) {
            send(exchange, 200, "text/html; charset=utf-8", ((String) body).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String method, String path, String name, Map<String, String> params) {
        if (name.equals("rest_informasi")) {
            return wrap("info", active(data.getAsJsonArray("informasi")));
        }
        if (name.equals("rest_image_slider")) {
            JsonArray rows = active(data.getAsJsonArray("slider"));
            for (JsonElement row : rows) {
                row.getAsJsonObject().addProperty("image", baseUrl() + row.getAsJsonObject().get("image").getAsString());
            }
            return wrap("slider", rows);
        }
        if (name.equals("posts")) {
            return posts(params.getOrDefault("search", ""), params.get("per_page"));
        }
        if (name.startsWith("rest_login_")) {
            return wrap("Status_Login", status(login(method, name.substring(11), params)));
        }
        if (name.startsWith("rest_nilai_")) {
            JsonObject nilai = data.getAsJsonObject("nilai").getAsJsonObject(name.substring(11));
            if (nilai == null) {
                return null;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement row : nilai.getAsJsonArray("peserta")) {
                if (row.getAsJsonObject().get("no_reg_online").getAsString().equals(params.get("no_reg"))) {
                    JsonObject copy = row.getAsJsonObject().deepCopy();
                    copy.remove("stat_log");
                    rows.add(copy);
                }
            }
            return wrap(nilai.get("key").getAsString(), rows);
        }
        if (name.equals("rest_maps")) {
            String model = params.getOrDefault("modelmap", "");
            JsonArray rows = data.getAsJsonObject("maps").getAsJsonArray(model);
            return wrap("map_" + model, rows == null ? new JsonArray() : rows);
        }
        if (name.equals("rest_persyaratan")) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray("persyaratan")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(params.get("id"))) {
                    JsonObject link = new JsonObject();
                    link.addProperty("id", params.get("id"));
                    link.addProperty("link", baseUrl() + "persyaratan/" + params.get("id"));
                    rows.add(link);
                }
            }
            return wrap("persyaratan", rows);
        }
        if (path.toLowerCase().startsWith("/persyaratan/")) {
            for (JsonElement row : data.getAsJsonArray("persyaratan")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(name)) {
                    return "<html><body><h3>" + row.getAsJsonObject().get("judul").getAsString()
                            + "</h3><p>" + row.getAsJsonObject().get("isi").getAsString() + "</p></body></html>";
                }
            }
            return null;
        }
        if (name.equals("rest_komentar") && method.equals("POST")) {
            String komentar = params.getOrDefault("komentar", "");
            if (!komentar.isEmpty()) {
                comments.add(komentar);
            }
            return wrap("Status_Komentar", status(!komentar.isEmpty()));
        }
        return null;
    }

    /**
     * GET: success when the number is registered and not logged in. PUT: stat_log "login" or
     * "logout" becomes the number's state; success when the number is registered and, for "login",
     * not logged in already.
     */
    private boolean login(String method, String category, Map<String, String> params) {
        JsonObject nilai = data.getAsJsonObject("nilai").getAsJsonObject(category);
        if (nilai == null) {
            return false;
        }
        for (JsonElement row : nilai.getAsJsonArray("peserta")) {
            JsonObject peserta = row.getAsJsonObject();
            if (!peserta.get("no_reg_online").getAsString().equals(params.get("no_reg"))) {
                continue;
            }
            if (method.equals("GET")) {
                return !peserta.get("stat_log").getAsString().equals("login");
            }
            String statLog = params.get("stat_log");
            if (!"login".equals(statLog) && !"logout".equals(statLog)
                    || "login".equals(statLog) && peserta.get("stat_log").getAsString().equals("login")) {
                return false;
            }
            peserta.addProperty("stat_log", statLog);
            return true;
        }
        return false;
    }

    /** WordPress-style search: posts whose title or content holds the words, at most per_page. */
    private JsonArray posts(String search, String perPage) {
        // Unlike WordPress, which accepts only 1 to 100 for per_page and answers any other value
        // with an error, this stub does no bounds check: zero or a negative value gives an empty
        // list, and a non-number throws.
        int limit = perPage == null ? 10 : Integer.parseInt(perPage);
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("posts")) {
            JsonObject post = row.getAsJsonObject();
            String text = (post.getAsJsonObject("title").get("rendered").getAsString() + " "
                    + post.getAsJsonObject("content").get("rendered").getAsString()).toLowerCase();
            // The search is matched as one whole lower-cased substring of title plus content, so
            // two words must stand side by side in that order; WordPress splits the search into
            // words, matches each on its own and also looks in the excerpt.
            if (rows.size() < limit && text.contains(search.toLowerCase())) {
                rows.add(post);
            }
        }
        return rows;
    }

    private static JsonArray active(JsonArray rows) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("status").getAsString().equals("aktif")) {
                result.add(row.deepCopy());
            }
        }
        return result;
    }

    private static JsonArray status(boolean success) {
        JsonObject status = new JsonObject();
        status.addProperty("status", success ? "success" : "fail");
        JsonArray rows = new JsonArray();
        rows.add(status);
        return rows;
    }

    private static JsonObject wrap(String key, JsonArray rows) {
        JsonObject body = new JsonObject();
        body.add(key, rows);
        return body;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
