// Stands in for the app's backend (api, h5 and mall pages, image host, Qiniu upload, Weibo and Renren APIs) on loopback.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {
    public static final String V3 = "/api/card/v3", V4 = "/api/v4";

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A handler's answer that goes out as it is instead of inside the envelope. */
    public static class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw json(JsonElement e) { return new Raw(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8)); }
        static Raw html(String s) { return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** A refused call: answered as {"succeed":false,"code":code,"message":message,"data":null}. */
    public static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One incoming request with its parameters from query, form, multipart or JSON body. */
    public static class Req {
        public final String method, path, host, base;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject json;
        public byte[] body = new byte[0];
        final Db db;

        Req(Db db, String method, String path, String host, String base) {
            this.db = db; this.method = method; this.path = path; this.host = host; this.base = base;
        }

        public String s(String k) { String v = params.get(k); return v == null ? "" : v; }

        public int i(String k, int def) {
            try { return (int) Double.parseDouble(params.get(k).trim()); } catch (Exception e) { return def; }
        }

        public boolean has(String k) { return params.containsKey(k) && !params.get(k).isEmpty(); }

        /** Values sent as name[0], name[1], ... in index order (gaps allowed). */
        public List<String> arr(String name) {
            Map<Integer, String> m = new java.util.TreeMap<>();
            java.util.regex.Pattern pat = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(name) + "\\[(\\d+)]");
            for (Map.Entry<String, String> e : params.entrySet()) {
                java.util.regex.Matcher x = pat.matcher(e.getKey());
                if (x.matches()) m.put(Integer.parseInt(x.group(1)), e.getValue());
            }
            return new ArrayList<>(m.values());
        }

        /** Rows sent as name[0][field], name[1][field], ... */
        public List<Map<String, String>> rows(String name) {
            Map<Integer, Map<String, String>> m = new java.util.TreeMap<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                java.util.regex.Matcher x = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(name) + "\\[(\\d+)]\\[(\\w+)]").matcher(e.getKey());
                if (x.matches()) m.computeIfAbsent(Integer.parseInt(x.group(1)), k -> new LinkedHashMap<>()).put(x.group(2), e.getValue());
            }
            return new ArrayList<>(m.values());
        }

        /** The signed-in user from token and uid (or the Bearer token), or null. */
        public Db.User user() { return db.userOf(this); }

        public Db.User need() {
            Db.User u = user();
            if (u == null) throw new Fail(10001, "Please log in first");
            return u;
        }

        public String url(String path) { return base + path; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "g2u-stub-server"); t.setDaemon(true); return t; });
    final Map<String, Handler> routes = new HashMap<>();
    final Db db;
    private final QiniuTunnel qiniu;

    private Server(int port) throws Exception {
        db = new Db(this, dataDir());
        UserApi.register(this);
        CardApi.register(this);
        DayApi.register(this);
        SocialApi.register(this);
        MallApi.register(this);
        MiscApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        qiniu = new QiniuTunnel(getPort());
    }

    /** Starts the stand-in on loopback; port 0 picks a free port. */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getUrl() { return "http://" + http.getAddress().getHostString() + ":" + getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        qiniu.close();
    }

    /** The JVM properties that send the served Qiniu SDK's zone query and upload here (see QiniuTunnel). */
    public Map<String, String> qiniuSettings() { return qiniu.settings(); }

    /** The last SMS code issued for a phone number (with or without its nation code), or null. */
    public String lastSmsCode(String phone) { return db.lastSms.get(phone); }

    /** How often the stand-in counted a statistic key (e.g. a report), 0 if never. */
    public int stat(String key) { synchronized (db) { return db.stats.getOrDefault(key, 0); } }

    /** The last feedback received, as JSON, or null. */
    public String lastFeedback() { synchronized (db) { return db.feedback.isEmpty() ? null : db.feedback.get(db.feedback.size() - 1).toString(); } }

    /** A user's coins and top-up orders, as JSON, or null when no user has the phone number. */
    public String wallet(String phone) {
        synchronized (db) {
            for (Db.User u : db.users.values()) if (u.phone.equals(phone)) return Db.o("coins", u.coins, "orders", u.orders).toString();
            return null;
        }
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8077);
        StringBuilder qiniu = new StringBuilder();
        s.qiniuSettings().forEach((k, v) -> qiniu.append(" -D").append(k).append('=').append(v));
        System.out.println("g2u backend stand-in at " + s.getUrl() + " (run the app with -Dg2u.server=" + s.getUrl() + qiniu + ")");
    }

    void on(String path, Handler h) { routes.put(path, h); }

    static File dataDir() {
        String prop = System.getProperty("g2u.server.data");
        if (prop != null) return new File(prop);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        return new File("stubs/server/data");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + getPort());
            String orig = ex.getRequestHeaders().getFirst("X-Original-Host");
            r = new Req(db, ex.getRequestMethod(), ex.getRequestURI().getRawPath(), orig == null ? "" : orig.toLowerCase(), base);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            parseQuery(r.params, ex.getRequestURI().getRawQuery());
            r.body = readAll(ex.getRequestBody());
            parseBody(r, ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (db) { out = dispatch(r); }
        } catch (Fail f) {
            out = envelope(false, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "application/json; charset=utf-8", envelope(false, 10003, String.valueOf(e), null).body);
        }
        Raw raw = out instanceof Raw ? (Raw) out : envelope(true, 200, "", out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        String host = r.host;
        if (host.contains("weibo.com") || host.contains("renren.com") || host.contains("qbox.me") || host.contains("qiniu") || host.contains("instagram"))
            return MiscApi.external(r);
        if (host.startsWith("h5.") || host.startsWith("mall.")) return MiscApi.page(r);
        Handler h = routes.get(r.path.endsWith("/") && r.path.length() > 1 ? r.path.substring(0, r.path.length() - 1) : r.path);
        if (h != null) return h.handle(r);
        if (r.path.startsWith("/files/")) return db.file(r, r.path.substring(7));
        Object ext = MiscApi.external(r);
        if (ext != null) return ext;
        if ("GET".equals(r.method) && r.path.matches("/(img|templates|up|audio|fonts|skin)/.+")) return db.file(r, r.path.substring(1));
        return new Raw(404, "application/json; charset=utf-8", envelope(false, 10002, "not found: " + r.path, null).body);
    }

    static Raw envelope(boolean ok, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", ok);
        o.addProperty("code", code);
        o.addProperty("message", message == null ? "" : message);
        o.add("data", Db.tree(data));
        return Raw.json(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    static void parseQuery(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            into.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void parseBody(Req r, String type) {
        if (r.body.length == 0 || type == null) return;
        String t = type.toLowerCase();
        if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(r.params, new String(r.body, StandardCharsets.UTF_8));
        } else if (t.startsWith("application/json") || (t.startsWith("text/") && r.body[0] == '{')) {
            JsonElement e = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> m : r.json.entrySet())
                    if (m.getValue().isJsonPrimitive()) r.params.put(m.getKey(), m.getValue().getAsString());
            }
        } else if (t.startsWith("multipart/")) {
            int bi = t.indexOf("boundary=");
            if (bi >= 0) parseMultipart(r, type.substring(bi + 9).replace("\"", "").split(";")[0].trim());
        }
    }

    private static void parseMultipart(Req r, String boundary) {
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2;
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end));
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                if (f.find()) {
                    r.files.put(n.group(1), content);
                    r.fileNames.put(n.group(1), f.group(1));
                } else {
                    r.params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
