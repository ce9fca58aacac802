/*
 * Stand-in for the app's backend, which can't be had: its REST API (the paths the app calls, with
 * the {code,state,msg,message,data} envelope) and its MQTT broker, both on 127.0.0.1.
 * The API keeps everything in memory (Store) and computes every reply from what was stored or sent
 * (Routes); uploads (PUT /files/<key>, and the object store's PUT //<key> or /calnoria/<key>) go to a
 * file store that serves each at /files/<key>, /calnoria/<key> and /<key>. The broker is an embedded Moquette
 * that accepts the tokens the API issued. Outside payment channels (WeChat, Alipay) answer unpaid.
 * It starts empty but for the reference lists that no screen of the app creates (Routes' constructor):
 * config values the app reads, the platform's shop categories and cuisines (a user adds only cuisines
 * of their own), the items a meal is rated on, the music catalogue's group and the couriers. Users,
 * shops, menu categories, dishes and the rest come from the app's own screens.
 * Start: java -cp <class path> standin.StandInServer [httpPort] [mqttPort]  (0 or none = a free port),
 * or StandInServer.start(...) from a test; the app reads the API host from the system property
 * calnoria.api.host, which start() sets to the base URL.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    /** the object-store bucket the app uploads to (OSSUpLoadUtils), as a path prefix */
    private static final String BUCKET = "/calnoria/";

    private static StandInServer running;

    final Store store = new Store();
    final Routes routes = new Routes(this);
    /** session token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** phone -> SMS code last issued */
    final Map<String, String> codes = new HashMap<>();
    /** MQTT passwords issued by the API */
    final Set<String> mqttTokens = ConcurrentHashMap.newKeySet();
    /** upload key -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    /** path -> the message its next request is refused with */
    final Map<String, String> refusals = new HashMap<>();
    String base;
    String brokerUrl;
    int mqttPort;
    private HttpServer http;
    private Server broker;

    // ---------------------------------------------------------------- start / stop

    /** Starts the API and the broker on free ports; returns the base URL. */
    public static String start() throws IOException {
        return start(0, 0);
    }

    /** Starts the API and the broker (0 = a free port); returns the base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start(int httpPort, int mqttPort) throws IOException {
        if (running != null) return running.base;
        StandInServer s = new StandInServer();
        s.startBroker(mqttPort == 0 ? freePort() : mqttPort);
        s.http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        s.base = "http://" + HOST + ":" + s.http.getAddress().getPort();
        System.setProperty("calnoria.api.host", s.base);
        running = s;
        return s.base;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.broker.stopServer();
        running = null;
    }

    /** The base URL of the API, e.g. http://127.0.0.1:PORT (null when stopped). */
    public static String baseUrl() {
        return running == null ? null : running.base;
    }

    /** The broker's address, e.g. tcp://127.0.0.1:PORT (null when stopped). */
    public static String brokerUrl() {
        return running == null ? null : running.brokerUrl;
    }

    /** The SMS code last issued to a phone (the stand-in sends no SMS; it also prints it). */
    public static synchronized String smsCode(String phone) {
        if (running == null) return null;
        synchronized (running) {
            return running.codes.get(phone);
        }
    }

    /** A test's own top-up of a user's balance (outside payment channels answer unpaid here). */
    public static synchronized void credit(String userId, double amount) {
        synchronized (running) {
            running.routes.move(userId, amount, "test", "充值");
        }
    }

    /** A test's own setting of a config value the app reads (e.g. the newest app version); null removes it. */
    public static synchronized void config(String appType, String attrName, String attrValue) {
        synchronized (running) {
            Map<String, Object> old = running.store.first("config", c -> attrName.equals(c.get("attrName")) && appType.equals(c.get("appType")));
            if (old != null) running.store.remove("config", old.get("id"));
            if (attrValue != null) running.store.add("config", Store.of("appType", appType, "attrName", attrName, "attrValue", attrValue));
        }
    }

    public static void main(String[] args) throws IOException {
        String b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in API " + b + "  MQTT " + brokerUrl());
        System.out.println("run the app with -Dcalnoria.api.host=" + b);
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private void startBroker(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", HOST);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.mqtt.message_size", "1048576");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), null, null,
                (clientId, user, pwd) -> pwd != null && mqttTokens.contains(new String(pwd, StandardCharsets.UTF_8)), null);
        mqttPort = port;
        brokerUrl = "tcp://" + HOST + ":" + port;
    }

    // ---------------------------------------------------------------- HTTP

    /** One request as the handlers see it: the fields from the query, a form or a JSON object body. */
    static final class Req {
        String method, path, tail, uid, token;
        final Map<String, Object> p = new LinkedHashMap<>();
        /** a JSON array body */
        List<Object> arr = new ArrayList<>();
        byte[] raw;

        String s(String k) {
            return Store.str(p.get(k));
        }

        /** the first of these fields that is set */
        String any(String... ks) {
            for (String k : ks) if (!Store.empty(p.get(k))) return s(k);
            return null;
        }

        int i(String k, int def) {
            try {
                return Store.empty(p.get(k)) ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Store.empty(p.get(k)) ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** the signed-in user, or a failure */
        String me() {
            if (uid == null) throw new Fail("请先登录");
            return uid;
        }
    }

    /** A failed request: state/code 500 and the message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(500, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply whose record is also spread at the top level of the body (callers parse the whole body). */
    static final class Whole {
        final Map<String, Object> rec;

        Whole(Map<String, Object> rec) {
            this.rec = rec;
        }
    }

    /** A test's own refusal of the next request to a path (code 500 with the message). */
    public static synchronized void refuse(String path, String msg) {
        synchronized (running) {
            running.refusals.put(path, msg);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req r = read(ex);
            byte[] file;
            synchronized (this) {
                file = "GET".equals(r.method) ? files.get(fileKey(r.path)) : null;
            }
            if ("PUT".equals(r.method) && (r.path.startsWith("//") || r.path.startsWith(BUCKET))) {
                // an object-store upload: the OSS SDK sends PUT //<key> to an IP endpoint (also taken: /calnoria/<key>)
                synchronized (this) {
                    putFile(fileKey(r.path), r.raw);
                }
                ex.getResponseHeaders().set("ETag", "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(r.raw))) + "\"");
                out = new byte[0];
            } else if (file != null) {
                out = file;
                type = guessType(r.path);
            } else {
                Object reply;
                synchronized (this) {
                    reply = envelope(r);
                }
                out = json(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            status = 500;
            out = json(env(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private Object envelope(Req r) {
        String refused = refusals.remove(r.path);
        if (refused != null) return env(500, refused, null);
        Routes.H h = routes.find(r);
        if (h == null) {
            System.err.println("[stand-in] no such path: " + r.method + " " + r.path);
            return env(404, "no such path: " + r.path, null);
        }
        try {
            Object data = h.h(r);
            if (data instanceof Whole) {
                Map<String, Object> w = new LinkedHashMap<>(((Whole) data).rec);
                w.putAll(env(0, "success", ((Whole) data).rec));
                return w;
            }
            return env(0, "success", data);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        }
    }

    static Map<String, Object> env(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("state", code);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", data);
        return m;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        URI u = ex.getRequestURI();
        // a target that starts with "//" (the OSS SDK's upload to an IP endpoint) parses as an authority
        r.path = u.getScheme() == null && u.getRawAuthority() != null ? "//" + u.getAuthority() + u.getPath() : u.getPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        form(ex.getRequestURI().getRawQuery(), r.p);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            r.raw = b.toByteArray();
        }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String body = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (r.path.startsWith("/files/") || r.path.startsWith(BUCKET) || r.path.startsWith("//")) {
            // raw upload: nothing to parse
        } else if (body.startsWith("{") || body.startsWith("[")) {
            Object j = plain(new JsonParser().parse(body));
            if (j instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) j).entrySet()) r.p.put(String.valueOf(e.getKey()), e.getValue());
            else r.arr = Store.list(j);
        } else if (!body.isEmpty() && !ct.contains("multipart")) {
            form(body, r.p);
        }
        // the session: JSESSIONID header, cookie, bearer token or parameter
        String t = ex.getRequestHeaders().getFirst("JSESSIONID");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (t == null && cookie != null)
            for (String c : cookie.split(";")) if (c.trim().startsWith("JSESSIONID=")) t = c.trim().substring(11);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null && auth != null && auth.startsWith("Bearer ")) t = auth.substring(7);
        if (t == null) t = r.any("JSESSIONID", "sessionId", "session_id");
        r.token = t;
        synchronized (this) {
            r.uid = t == null ? null : sessions.get(t);
        }
        return r;
    }

    private static void form(String q, Map<String, Object> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            // a field that holds JSON (lists of media, order items) is read as JSON
            if ((v.startsWith("[") && v.endsWith("]")) || (v.startsWith("{") && v.endsWith("}"))) {
                try {
                    into.put(k, plain(new JsonParser().parse(v)));
                    continue;
                } catch (RuntimeException ignored) {
                    // plain text
                }
            }
            into.put(k, v);
        }
    }

    /** JSON -> Map / List / String / Long / Double / Boolean */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal b = p.getAsBigDecimal();
            try {
                return b.longValueExact();
            } catch (ArithmeticException x) {
                return b.doubleValue();
            }
        }
        return p.getAsString();
    }

    static String json(Object o) {
        return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(o);
    }

    private static String guessType(String p) {
        String l = p.toLowerCase();
        if (l.endsWith(".png")) return "image/png";
        if (l.endsWith(".jpg") || l.endsWith(".jpeg")) return "image/jpeg";
        if (l.endsWith(".gif")) return "image/gif";
        if (l.endsWith(".mp4")) return "video/mp4";
        if (l.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    /** the key of a stored file: the path less /files/, the bucket (/calnoria/) or the leading slashes */
    private static String fileKey(String path) {
        return path.startsWith("/files/") ? path.substring(7) : path.startsWith(BUCKET) ? path.substring(BUCKET.length()) : path.replaceFirst("^/+", "");
    }

    /** Stores an upload and returns its URL. */
    String putFile(String key, byte[] bytes) {
        files.put(key, bytes);
        return base + "/files/" + key;
    }
}
