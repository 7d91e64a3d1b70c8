package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's customer-service server and its message long connection, which can't be had
 * here; part of the server stand-in. The app reaches customer service at "https://" + kefu_url + "/":
 * here the JDK's HTTPS server on a free port, with a self-signed certificate for 127.0.0.1 made once
 * per JVM by the JDK's keytool (no network); the host that runs the app trusts it, as a phone trusts
 * its server's. The calls (admin/event/...) answer from the server's state: what the user sends is kept
 * in "kefu_messages" with a plain reply of the service side. The long connection at
 * system_setting.wsurl is a minimal WebSocket server on a plain socket: a text frame tells a user that
 * a message for them was stored.
 */
public class Kefu {
    private static final String NAME = "客服";
    private static final String AVATAR = "{base}img/kefu_avatar.png";
    private static final String REPLY = "您好，已收到您的消息，客服会尽快为您解答。";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static KeyStore keys;

    private final AppServer server;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, AppServer.daemon("kefu-server"));
    private final ServerSocket ws;
    private final Map<String, List<Socket>> sockets = new HashMap<>();
    /** The files sent, by their name under kefu/upload/. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    static Kefu start(AppServer server, HttpServer http, HttpHandler serve) {
        try {
            return new Kefu(server, http, serve);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Kefu(AppServer server, HttpServer http, HttpHandler serve) throws IOException, GeneralSecurityException {
        this.server = server;
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys(), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", serve);
        https.setExecutor(pool);
        https.start();
        http.createContext("/kefu/upload/", this::serveUpload);
        ws = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        AppServer.daemon("kefu-ws").newThread(this::accept).start();
        // The settings name this listener and the long connection.
        JsonObject settings = server.state.object("settings");
        settings.addProperty("kefu_url", "127.0.0.1:" + https.getAddress().getPort());
        settings.getAsJsonObject("system_setting").addProperty("wsurl", "ws://127.0.0.1:" + ws.getLocalPort() + "/");
        routes();
    }

    /** The certificate of the HTTPS listener, which the host trusts. */
    public X509Certificate certificate() {
        try {
            return (X509Certificate) keys.getCertificate("kefu");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        https.stop(0);
        pool.shutdown();
        try {
            ws.close();
        } catch (IOException ignored) {
        }
        synchronized (sockets) {
            for (List<Socket> open : sockets.values()) {
                for (Socket s : open) {
                    close(s);
                }
            }
        }
    }

    private void routes() {
        server.route("admin/event/chatv2", call -> send(call.state, call.needUser(), 1, call.need("content", "请输入内容"), 0));
        server.route("admin/event/uploadApi", call -> upload(call, 2));
        server.route("admin/event/uploadVoiceApi", call -> upload(call, 3));
        // A page (from the newest) of the user's conversation, oldest first; reading it reads the replies.
        server.route("admin/event/chatdata", call -> {
            JsonArray mine = messagesOf(call.state, call.needUser());
            int end = Math.max(0, mine.size() - (Math.max(1, call.integer("page_num", 1)) - 1) * 20);
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - 20); i < end; i++) {
                page.add(mine.get(i));
            }
            for (JsonElement e : mine) {
                e.getAsJsonObject().addProperty("is_read", 1);
            }
            return page;
        });
        // The message centre's customer-service row: the service, its last message and the unread count.
        server.route("admin/event/chatMessage", call -> {
            JsonArray mine = messagesOf(call.state, call.needUser());
            int unread = 0;
            for (JsonElement e : mine) {
                unread += e.getAsJsonObject().get("is_read").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("un_read_num", unread);
            data.addProperty("nick_name", NAME);
            data.addProperty("avatar", AVATAR);
            data.addProperty("message", mine.size() == 0 ? "" : summary(mine.get(mine.size() - 1).getAsJsonObject()));
            return data;
        });
    }

    private static JsonArray messagesOf(State state, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.list("kefu_messages")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                mine.add(e);
            }
        }
        return mine;
    }

    private static String summary(JsonObject m) {
        int type = m.get("type").getAsInt();
        return type == 2 ? "[图片]" : type == 3 ? "[语音]" : m.get("content").getAsString();
    }

    private static JsonObject message(State state, String uid, String direction, int type, String content) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        m.addProperty("cid", state.nextId());
        m.addProperty("uid", uid);
        m.addProperty("direction", direction);
        m.addProperty("event", "message");
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("time", now);
        m.addProperty("timestamp", now);
        state.list("kefu_messages").add(m);
        return m;
    }

    /** A message of the user to the service (seconds of voice in "time"), kept with the service's reply. */
    private JsonObject send(State state, JsonObject user, int type, String content, long seconds) {
        JsonObject sent = message(state, user.get("uid").getAsString(), "to_service", type, content);
        sent.addProperty("nick_name", user.has("nickname") ? user.get("nickname").getAsString() : "");
        sent.addProperty("is_read", 1);
        if (type == 3) {
            sent.addProperty("time", seconds);
        }
        say(user.get("uid").getAsString(), REPLY);
        return sent;
    }

    /** The service writes to the user: the message is kept unread, and the user's long connections hear of it. */
    public void say(String uid, String content) {
        JsonObject m;
        synchronized (server.state) {
            m = message(server.state, uid, "to_visiter", 1, content);
            m.addProperty("nick_name", NAME);
            m.addProperty("avatar", AVATAR);
            m.addProperty("is_read", 0);
        }
        push(uid, m.toString());
    }

    /** A picture (2) or voice (3) sent as a form with the user's token; the file is kept and its address answered. */
    private Object upload(Call call, int type) {
        byte[] file = null;
        String fileName = "";
        for (Map.Entry<String, String[]> part : parts(call.body).entrySet()) {
            String[] headValue = part.getValue();
            Matcher named = Pattern.compile("filename=\"([^\"]*)\"").matcher(headValue[0]);
            if (named.find()) {
                fileName = named.group(1);
                file = headValue[1].getBytes(StandardCharsets.ISO_8859_1);
            } else {
                call.params.addProperty(part.getKey(), new String(headValue[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        JsonObject user = call.needUser();
        if (file == null) {
            throw new AppServer.ApiError(1, "请选择文件");
        }
        String name = call.state.nextId() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        uploads.put(name, file);
        String src = "{base}kefu/upload/" + name;
        send(call.state, user, type, src, call.number("time", 0));
        JsonObject data = new JsonObject();
        data.addProperty("src", src);
        return data;
    }

    /** The parts of a multipart form body by name: their headers and their content, as ISO-8859-1 text. */
    private static Map<String, String[]> parts(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String[]> parts = new HashMap<>();
        int firstLine = text.indexOf("\r\n");
        if (firstLine < 0) {
            return parts;
        }
        String delimiter = "\r\n" + text.substring(0, firstLine);
        for (String part : ("\r\n" + text).split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                parts.put(name.group(1), new String[]{part.substring(0, split), part.substring(split + 4)});
            }
        }
        return parts;
    }

    private void serveUpload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll("^/kefu/upload/", "");
        byte[] file = uploads.get(name);
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) {
                out.write(file);
            }
        }
    }

    // ---- the long connection ----------------------------------------------------------------

    private void accept() {
        while (!ws.isClosed()) {
            try {
                Socket s = ws.accept();
                AppServer.daemon("kefu-ws").newThread(() -> talk(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connection ("?uid=..."): the WebSocket handshake, then pings answered until either side closes. */
    private void talk(Socket s) {
        String uid = null;
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            String request = head.toString(StandardCharsets.ISO_8859_1);
            Matcher user = Pattern.compile("^GET \\S*[?&]uid=([^&\\s]*)").matcher(request);
            Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(request);
            if (!user.find() || !key.find()) {
                return;
            }
            uid = URLDecoder.decode(user.group(1), StandardCharsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            write(s, ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            synchronized (sockets) {
                sockets.computeIfAbsent(uid, k -> new ArrayList<>()).add(s);
            }
            while (true) {
                int first = in.read();
                int second = in.read();
                if (first < 0 || second < 0) {
                    return;
                }
                int length = second & 0x7f;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                } else if (length == 127) {
                    // A frame with the 64-bit length form (127) ends the connection here, whereas
                    // the WebSocket protocol allows such long payloads.
                    return;
                }
                // A client frame without a mask is read as it stands, whereas under the WebSocket
                // protocol a server must close the connection when a client sends an unmasked
                // frame.
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
                byte[] payload = in.readNBytes(length);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 0x9) {
                    frame(s, 0xA, payload);
                } else if (opcode == 0x8) {
                    frame(s, 0x8, payload);
                    return;
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            // The connection ended.
        } finally {
            synchronized (sockets) {
                if (uid != null && sockets.containsKey(uid)) {
                    sockets.get(uid).remove(s);
                }
            }
            close(s);
        }
    }

    /** A text frame to each open connection of the user. */
    private void push(String uid, String text) {
        List<Socket> open;
        synchronized (sockets) {
            open = new ArrayList<>(sockets.getOrDefault(uid, new ArrayList<>()));
        }
        for (Socket s : open) {
            try {
                frame(s, 0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close(s);
            }
        }
    }

    /** One unmasked frame, as a server sends it (payloads under 64 KB). */
    private static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        }
        out.write(payload);
        write(s, out.toByteArray());
    }

    private static void write(Socket s, byte[] bytes) throws IOException {
        synchronized (s) {
            s.getOutputStream().write(bytes);
            s.getOutputStream().flush();
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** The listener's key and self-signed certificate for 127.0.0.1, made once per JVM by the JDK's keytool. */
    private static synchronized KeyStore keys() throws IOException, GeneralSecurityException {
        if (keys == null) {
            Path dir = Files.createTempDirectory("kefu");
            File file = dir.resolve("kefu.p12").toFile();
            String pass = new String(PASSWORD);
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "kefu", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", pass, "-keypass", pass).redirectErrorStream(true).start();
            String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + said);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            KeyStore made = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(file)) {
                made.load(in, PASSWORD);
            }
            file.delete();
            dir.toFile().delete();
            keys = made;
        }
        return keys;
    }
}
