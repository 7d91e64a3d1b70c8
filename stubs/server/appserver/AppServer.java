package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own server, which can't be had here: a small working replacement on the JDK's
 * HTTP server. Its state lives in memory, seeded from the seed-*.json files beside this class. Every
 * call answers from that state and the request in the app's form {"code":0,"msg":"","data":...}; images
 * are plain placeholders drawn on request. Run on its own: java appserver.AppServer [PORT].
 */
public class AppServer {
    /** An answer sent as it is, for the calls that the app reads outside the usual form. */
    public static class Whole {
        final JsonObject body;

        public Whole(JsonObject body) {
            this.body = body;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    /** An answer with a code other than 0. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final State state = new State();
    /** The customer-service listener (HTTPS) and the message long connection. */
    public Kefu kefu;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastDone;

    public static AppServer start(int port) {
        AppServer server = new AppServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4, daemon("app-server")));
        server.http.start();
        server.kefu = Kefu.start(server, server.http, server::serve);
        return server;
    }

    /** Threads that end with the JVM, under a name. */
    static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    public AppServer() {
        CoreRoutes.register(this);
        SocialRoutes.register(this);
        MoneyRoutes.register(this);
        ReadingRoutes.register(this);
    }

    /** Paths are matched without case: the app writes "Service/gonggaoList" and "service/CheckSetting". */
    public void route(String path, Route route) {
        if (routes.put(path.toLowerCase(), route) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address the app joins its relative paths to (with the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        kefu.stop();
    }

    /** True when no call is being answered and none ended in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return active.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    private void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastDone = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = read(exchange.getRequestBody());
        try {
            if (Images.isImage(path)) {
                send(exchange, 200, Images.contentType(path), Images.draw(path));
                return;
            }
            if (Sounds.isSound(path)) {
                send(exchange, 200, "audio/mpeg", Sounds.make());
                return;
            }
            Route route = routes.get(path.toLowerCase());
            if (route == null) {
                System.err.println("server stand-in: no such path " + path);
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(route, new Call(this, path, params(exchange, body), body));
            // The data writes its own addresses as "{base}..."; they become this server's.
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(Route route, Call call) {
        Object data;
        try {
            synchronized (state) {
                data = route.handle(call);
            }
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), new JsonArray());
        }
        if (data instanceof Whole) {
            return ((Whole) data).body;
        }
        return envelope(0, "", data instanceof JsonElement ? (JsonElement) data : data == null ? new JsonArray() : gson.toJsonTree(data));
    }

    /** The app's form of every answer; "data" is always there, as the app requires. */
    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    /** The request's parameters: a JSON body, a form body and the query string, merged. */
    private static JsonObject params(HttpExchange exchange, byte[] body) {
        JsonObject params = new JsonObject();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (text.contains("=") && !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart")) {
            addPairs(params, text);
        }
        return params;
    }

    private static void addPairs(JsonObject params, String pairs) {
        if (pairs == null) {
            return;
        }
        for (String pair : pairs.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON file beside this class, e.g. the seed data. */
    static JsonObject resource(String name) {
        InputStream in = AppServer.class.getResourceAsStream(name);
        if (in == null) {
            return new JsonObject();
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
