/* Stand-in for the app's server, which can't be had: a small working replacement on 127.0.0.1.
 * The app posts forms (Android=Y, _token, MCA=<action>, pdata=<JSON>) to YogaUrl.URL; each action
 * is looked up in Actions and computed from the records kept in Store. */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start it before the app's YogaUrl class loads:
 * <pre>
 *     String base = Backend.start();   // sets yoga.api.url = base + "api/" and yoga.ip.url = base
 *     Backend.reset();                 // between tests: back to the seed only
 * </pre>
 */
public final class Backend {

    /** The system properties that YogaUrl reads its two addresses from. */
    public static final String API_URL_PROPERTY = "yoga.api.url";
    public static final String IP_URL_PROPERTY = "yoga.ip.url";
    /** The video-upload token address that AddNewAndEditorVideoCourseActivity reads. */
    public static final String VOD_URL_PROPERTY = "yoga.vod.url";

    private static HttpServer server;
    private static String baseUrl;
    private static Actions actions;
    private static Store store;

    private Backend() {
    }

    /**
     * Starts the server on a free port of 127.0.0.1 (once; later calls return the same address),
     * points YogaUrl's two properties and the video-upload token address at it, and returns its base address, e.g.
     * "http://127.0.0.1:40000/". The app's API address is that plus "api/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("Backend stand-in cannot listen", e);
            }
            server.createContext("/", Backend::handle);
            // One thread: calls are served one at a time, in the order they arrive, as they change
            // one store.
            server.setExecutor(Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            actions = new Actions();
            reset();
        }
        System.setProperty(API_URL_PROPERTY, baseUrl + "api/");
        System.setProperty(IP_URL_PROPERTY, baseUrl);
        System.setProperty(VOD_URL_PROPERTY, baseUrl + "getVodToken/");
        return baseUrl;
    }

    /** Drops every record, token, file and logged call, and loads the seed again. */
    public static synchronized void reset() {
        store = new Store();
        Seed.load(store);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base address ("http://127.0.0.1:port/"), or null before start(). */
    public static String baseUrl() {
        return baseUrl;
    }

    /** The records, for a test to read what the app stored or to add records before a screen starts. */
    public static synchronized Store store() {
        return store;
    }

    /** The last verification code admin_regMsg sent to this phone, or null. */
    public static synchronized String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** The pdata of every call of this action received since the last reset, oldest first. */
    public static synchronized List<JsonObject> received(String action) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject call : store.received) {
            if (action.equals(Call.text(call.get("MCA")))) {
                found.add(call.getAsJsonObject("pdata").deepCopy());
            }
        }
        return found;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("/api")) {
                Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                JsonObject reply;
                synchronized (Backend.class) {
                    reply = actions.dispatch(store, baseUrl, form);
                }
                send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod()) && ActionsMedia.servesVod(path)) {
                byte[] body = readAll(exchange.getRequestBody());
                JsonObject reply;
                synchronized (Backend.class) {
                    reply = ActionsMedia.vod(store, baseUrl, path, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                }
                send(exchange, reply.has("code") ? 400 : 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] file;
                synchronized (Backend.class) {
                    file = store.files.get(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", file);
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/index.php")) {
                String page;
                synchronized (Backend.class) {
                    page = ActionsMarketing.previewPage(store, parseForm(exchange.getRequestURI().getRawQuery()));
                }
                if (page == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/article/")) {
                JsonObject article;
                synchronized (Backend.class) {
                    article = store.table("articles").first("key", path.substring("/article/".length()));
                }
                if (article == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + Call.text(article.get("title"))
                            + "</title></head><body><h3>" + Call.text(article.get("title")) + "</h3><p>"
                            + Call.text(article.get("content")) + "</p></body></html>";
                    send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject reply = Reply.of(500, "服务器异常: " + e);
            send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseForm(String encoded) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
