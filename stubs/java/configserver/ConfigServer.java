/* Stand-in for the app's configuration server (not reachable from here): a small HTTP server that
   answers the ad-config, close-switch and privacy-policy requests from stubs/server/config.json and
   serves the policy pages next to it. */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Configuration server stand-in. */
public final class ConfigServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final JsonObject data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private ConfigServer(HttpServer server, File dataDir, JsonObject data) {
        this.server = server;
        this.dataDir = dataDir;
        this.data = data;
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "config-server");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) answering from dataDir/config.json. */
    public static ConfigServer start(int port, File dataDir) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "config.json").toPath(), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ConfigServer configServer = new ConfigServer(httpServer, dataDir, data);
        httpServer.createContext("/", configServer::handle);
        httpServer.setExecutor(configServer.executor);
        httpServer.start();
        return configServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Each request seen so far, as "path" or "path?k=v&k2=v2" (decoded). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            requests.add(params.isEmpty() ? path : path + "?" + join(params));
            if (path.equals("/api/queryConfigByKey")) {
                sendJson(exchange, queryConfigByKey(params.get("key")));
            } else if (path.equals("/api/vip/queryCloseSwitch")) {
                sendJson(exchange, queryCloseSwitch(params.get("channel")));
            } else if (path.equals("/api/getPolicyInfo")) {
                sendJson(exchange, getPolicyInfo(params.get("umengid"), params.get("channelId")));
            } else if (path.startsWith("/policy/")) {
                sendPage(exchange, path.substring("/policy/".length()));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    private JsonObject queryConfigByKey(String key) {
        JsonObject configs = data.getAsJsonObject("configs");
        if (key == null || !configs.has(key)) {
            return error("unknown key");
        }
        JsonObject answer = configs.getAsJsonObject(key).deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    private JsonObject queryCloseSwitch(String channel) {
        JsonObject switches = data.getAsJsonObject("closeSwitches");
        if (channel == null || !switches.has(channel)) {
            return error("unknown channel");
        }
        JsonObject answer = ok();
        answer.add("obj", switches.get(channel).deepCopy());
        return answer;
    }

    private JsonObject getPolicyInfo(String umengid, String channelId) {
        for (JsonElement element : data.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (policy.get("umengid").getAsString().equals(umengid) && policy.get("channelId").getAsString().equals(channelId)) {
                JsonObject obj = policy.deepCopy();
                obj.addProperty("pageUrl", "policy/" + obj.remove("page").getAsString());
                obj.addProperty("privUid", umengid);
                JsonObject answer = ok();
                answer.add("obj", obj);
                return answer;
            }
        }
        return error("no policy for umengid " + umengid + " and channelId " + channelId);
    }

    /** Serves dataDir/policy/NAME.html; only plain file names are accepted. */
    private void sendPage(HttpExchange exchange, String name) throws IOException {
        File page = new File(new File(dataDir, "policy"), name);
        if (!name.matches("[A-Za-z0-9_.-]+\\.html") || !page.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "No such page: " + name);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8",
                new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }

    /** Parameters of the query string and, for a urlencoded body, of the body (first value wins). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseInto(params, exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (body.length > 0 && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
                parseInto(params, new String(body, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void parseInto(Map<String, String> params, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(key)) {
                params.put(key, value);
            }
        }
    }

    private static String join(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server on args[0] (default 8089) with data from ./stubs/server until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        final ConfigServer configServer = start(port, new File("stubs/server"));
        Runtime.getRuntime().addShutdownHook(new Thread(configServer::stop));
        System.out.println(configServer.baseUrl());
        new CountDownLatch(1).await();
    }
}
