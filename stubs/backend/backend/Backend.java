// Stand-in for the app's REST backend server, which can't be had here: a small in-memory HTTP server on
// 127.0.0.1 (com.sun.net.httpserver + fastjson) that serves every endpoint the app's api/*Api classes call.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend: start(port) (0 = any free port), url() gives "http://127.0.0.1:PORT/". Every answer is
 * {"code":0,"msg":...,"data":...}, or a non-zero code and its msg. State lives in memory (Store).
 * Settings (system properties): backend.update=none|optional|forced (a newer app version is offered),
 * backend.log=true (one line per request).
 */
public class Backend {

    /** Handles one request; returns the data of a code-0 answer, or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-zero answer code with its message (and optional data). */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A code-0 answer with its own message. */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** Answer fields beside code and msg (e.g. "result"), and "data" / "msg" if given. */
    static final class Top extends JSONObject {
        Top(Object... kv) {
            super(true);
            for (int i = 0; i < kv.length; i += 2) {
                put((String) kv[i], kv[i + 1]);
            }
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final boolean log = Boolean.getBoolean("backend.log");
    final Store store;

    private Backend(int port) throws IOException {
        // This stub listens on the loopback address, so only programs on the same machine can
        // reach it, unlike a server the app reaches over the network.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        store = new Store(this);
        AccountRoutes.register(this);
        LockRoutes.register(this);
        CommunityRoutes.register(this);
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8099"));
        Backend b = start(port);
        System.out.println("Backend stand-in listening on " + b.url() + " (start the app with -Dhappyala.api=" + b.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to mobile (it is also printed on the console), or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            Store.Sms s = store.sms.get(mobile);
            return s == null ? null : s.code;
        }
    }

    /** Registers a handler for method + path pattern; {name} matches one path segment. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, segments(pattern).toArray(new String[0]), handler));
    }

    private static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            List<String> seg = new ArrayList<>();
            for (String s : segments(ex.getRequestURI().getRawPath())) {
                seg.add(URLDecoder.decode(s, "UTF-8"));
            }
            String method = ex.getRequestMethod();
            if (method.equals("GET") && seg.size() == 3 && seg.get(0).equals("files")) {
                Store.FileEntry f;
                synchronized (store) {
                    f = store.files.get(seg.get(1));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.type, f.bytes);
                }
                return;
            }
            Req r = new Req(this, ex, seg);
            Route route = match(method, seg, r.vars);
            if (route == null) {
                answer(ex, 404, r, reply(404, "接口不存在: " + method + " /" + String.join("/", seg), null));
                return;
            }
            r.read(ex);
            JSONObject out;
            synchronized (store) {
                try {
                    Object data = route.handler.handle(r);
                    if (data instanceof Top) {
                        out = reply(0, "成功", null);
                        out.putAll((Top) data);
                    } else {
                        out = data instanceof Msg ? reply(0, ((Msg) data).msg, ((Msg) data).data) : reply(0, "成功", data);
                    }
                } catch (Fail f) {
                    out = reply(f.code, f.getMessage(), f.data);
                }
            }
            answer(ex, 200, r, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    reply(500, "服务器错误: " + e, null).toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Route match(String method, List<String> seg, Map<String, String> vars) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != seg.size()) {
                continue;
            }
            vars.clear();
            boolean ok = true;
            for (int i = 0; i < seg.size() && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), seg.get(i));
                } else {
                    ok = p.equals(seg.get(i));
                }
            }
            if (ok) {
                return route;
            }
        }
        return null;
    }

    static JSONObject reply(int code, String msg, Object data) {
        return o("code", code, "msg", msg, "data", data);
    }

    private void answer(HttpExchange ex, int status, Req r, JSONObject out) throws IOException {
        if (log) {
            System.out.println("[backend] " + r.method + " /" + String.join("/", r.seg) + " " + r.params + " -> "
                    + out.get("code") + " " + out.get("msg"));
        }
        send(ex, status, "application/json;charset=UTF-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    /** One page of list (current is 1-based) in the usual page shape, under the given list key. */
    static JSONObject page(List<?> list, Req r, String key) {
        int size = Math.max(1, r.i("size", 10));
        int current = Math.max(1, r.i("current", 1));
        int from = Math.min(list.size(), (current - 1) * size);
        JSONArray rows = new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        return o(key, rows, "total", list.size(), "size", size, "current", current,
                "pages", (list.size() + size - 1) / size);
    }

    /** One request: path variables, parameters (query, form, multipart or top-level JSON), files, token. */
    public static final class Req {
        final Backend b;
        final String method;
        final List<String> seg;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Store.FileEntry> files = new LinkedHashMap<>();
        final String auth;
        /** The JSON body: a JSONObject, or null when there is none (or it is "null"). */
        JSONObject body;

        Req(Backend b, HttpExchange ex, List<String> seg) {
            this.b = b;
            this.method = ex.getRequestMethod();
            this.seg = seg;
            this.auth = ex.getRequestHeaders().getFirst("Authorization");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                form(q, params);
            }
        }

        void read(HttpExchange ex) throws IOException {
            byte[] raw = readAll(ex.getRequestBody());
            if (raw.length == 0) {
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase().startsWith("multipart/")) {
                multipart(raw, type);
                return;
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.toLowerCase().contains("json") || text.startsWith("{") || text.equals("null")) {
                Object parsed = JSON.parse(text);
                if (parsed instanceof JSONObject) {
                    body = (JSONObject) parsed;
                    for (Map.Entry<String, Object> e : body.entrySet()) {
                        if (e.getValue() != null && !(e.getValue() instanceof JSONObject) && !(e.getValue() instanceof JSONArray)) {
                            params.put(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                }
            } else {
                form(text, params);
            }
        }

        private static void form(String q, Map<String, String> out) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException ignored) {
                        // UTF-8 is always there
                    }
                }
            }
        }

        private void multipart(byte[] raw, String type) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0];
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int next = indexOf(raw, sep, start);
                if (next < 0 || start >= raw.length) {
                    break;
                }
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null && filename != null) {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            ct = line.substring(13).trim();
                        }
                    }
                    files.put(name, new Store.FileEntry(filename, ct, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) {
                return null;
            }
            int s = i + key.length() + 4;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** Path variable. */
        String v(String name) {
            return vars.get(name);
        }

        /** The first of the named parameters that is set (not empty, not "null"), or null. */
        String s(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty() && !v.equals("null")) {
                    return v.trim();
                }
            }
            return null;
        }

        /** A required parameter: its value, or Fail with msg. */
        String need(String name, String msg) {
            String v = s(name);
            if (v == null) {
                throw new Fail(1, msg);
            }
            return v;
        }

        int i(String name, int def) {
            try {
                String v = s(name);
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user of the Authorization token ("Bearer" + access_token), or Fail 1606. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) {
                throw new Fail(1606, "登录已失效，请重新登录");
            }
            return u;
        }

        Store.User userOrNull() {
            if (auth == null) {
                return null;
            }
            String token = auth.trim();
            if (token.regionMatches(true, 0, "Bearer", 0, 6)) {
                token = token.substring(6).trim();
            }
            String id = b.store.access.get(token);
            return id == null ? null : b.store.users.get(id);
        }
    }
}
