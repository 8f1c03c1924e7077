// Backend stand-in (stubs/server): the app's backend cannot be had, so this small HTTP server answers every
// path of the app's Retrofit services from an in-memory store loaded from stubs/server/seed.json, with the
// answer templates of stubs/server/views.json.
package com.jz.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@link #start()} runs it on 127.0.0.1 at a free port and points the app at it by
 * setting the system property {@code jz.server.url} (read by common/config/RunEnvironmentConfig for every
 * host: main, live/, community/, content/, marketing/, study/, tool/, jxz/, online/, panacea/, gateway/,
 * statistics/). {@link #stop()} ends it.
 *
 * <p>Answers are {"code": 200, "msg": "...", "data": ...} (the app's BaseResult); failures carry another code
 * and a msg (1003 when the call needs a signed-in user, 400 for a missing parameter, 404 for an unknown id,
 * 1001 for other refusals). Besides the API it serves {@code PUT/GET /cos/<bucket>/<key>} (the COS upload
 * stand-in), generated PNG pictures under {@code /static/}, short WAV sound under {@code /static/media/}, a plain
 * SVGA animation under {@code /static/anim/}, the
 * H5 pages under {@code /h5/} and the analytics endpoint {@code /statistics/sa}.
 *
 * <p>The seed file is found from the system property {@code jz.server.seed}, else
 * {@code stubs/server/seed.json} in the working directory or one of its parents, else {@code seed.json}
 * on the class path; views.json is read from the same place. Tests call the Java hooks ({@link #markOrderPaid},
 * {@link #smsCode}, {@link #reset}, {@link #store()}, {@link #request}); nothing over HTTP can mark an order paid.
 */
public final class StubServer {

    /** The system property RunEnvironmentConfig reads for the backend's base URL. */
    public static final String URL_PROPERTY = "jz.server.url";
    /** Optional system property naming the seed file. */
    public static final String SEED_PROPERTY = "jz.server.seed";
    /** Set to "true" to log each request on stdout. */
    public static final String VERBOSE_PROPERTY = "jz.server.verbose";

    private static StubServer running;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final Store store;
    final Views views;
    final Routes routes;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final boolean verbose = Boolean.getBoolean(VERBOSE_PROPERTY);

    private StubServer(Store store) throws IOException {
        this.store = store;
        this.views = new Views(store);
        this.routes = new Routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server (once; later calls return the same URL), sets {@code jz.server.url} to its base URL
     * and returns that URL ("http://127.0.0.1:PORT/").
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                StubServer s = new StubServer(loadSeed());
                s.http.start();
                running = s;
                System.out.println("[stub-server] backend stand-in on " + s.baseUrl);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        System.setProperty(URL_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /** Stops the server and clears {@code jz.server.url}. */
    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.executor.shutdownNow();
        running = null;
        System.clearProperty(URL_PROPERTY);
    }

    /** The running server's base URL, or null. */
    public static synchronized String url() {
        return running == null ? null : running.baseUrl;
    }

    /** The running server's store (for tests that look at or prepare data). */
    public static synchronized Store store() {
        return require().store;
    }

    /** Puts the store back to the seed (the server keeps its port). */
    public static synchronized void reset() {
        StubServer s = require();
        Store fresh = loadSeed();
        synchronized (s.store) {
            s.replaceStore(fresh);
        }
    }

    /**
     * Test hook, the only way an order becomes paid: marks the order paid and gives its product to the
     * buyer. Returns false for an unknown order number.
     */
    public static boolean markOrderPaid(String orderNo) {
        StubServer s = require();
        synchronized (s.store) {
            return Commerce.markPaid(s.store, orderNo);
        }
    }

    /** Test hook: the last SMS code sent to the phone and not used yet, or null. */
    public static String smsCode(String phone) {
        StubServer s = require();
        synchronized (s.store) {
            JsonObject o = s.store.first("sms_codes", Map.of("phone", phone, "used", 0));
            return o == null ? null : Store.str(o, "code");
        }
    }

    /**
     * Test hook: answers an API call without HTTP, as the app would get it ({"code", "msg", "data"}). The
     * parameters are the query or form fields; pass {@code security_key} to act as a signed-in user.
     */
    public static JsonObject request(String method, String path, Map<String, String> params) {
        StubServer s = require();
        String p = path.startsWith("/") ? path.substring(1) : path;
        byte[] out = s.answer(method.toUpperCase(), p, new LinkedHashMap<>(params), "");
        return com.google.gson.JsonParser.parseString(new String(out, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static StubServer require() {
        StubServer s = running;
        if (s == null) throw new IllegalStateException("backend stand-in is not running; call StubServer.start()");
        return s;
    }

    String baseUrl() {
        return baseUrl;
    }

    private void replaceStore(Store fresh) {
        store.replaceWith(fresh);
    }

    // ---- seed ----

    static Store loadSeed() {
        try (Reader seed = open("seed.json"); Reader views = open("views.json")) {
            return new Store(seed, views);
        } catch (IOException e) {
            throw new IllegalStateException("seed file unreadable", e);
        }
    }

    /** One of the stand-in's files: next to -Djz.server.seed, in stubs/server above the working directory, or on the class path. */
    private static Reader open(String name) throws IOException {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            File seed = new File(prop).getAbsoluteFile();
            File f = name.equals("seed.json") ? seed : new File(seed.getParentFile(), name);
            return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/" + name);
            if (f.isFile()) return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            dir = dir.getParentFile();
        }
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        if (in == null) in = StubServer.class.getResourceAsStream("/stubs/server/" + name);
        if (in == null) throw new IOException("stubs/server/" + name + " not found (set -D" + SEED_PROPERTY + ")");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- sessions ----

    /** The user signed in with this token, or null. */
    JsonObject userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject session = store.find("sessions", token);
        return session == null ? null : store.find("users", Store.str(session, "user_id"));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            if (verbose) System.out.println("[stub-server] " + method + " /" + path);

            if (path.startsWith("cos/")) {
                cos(ex, method, path, body);
                return;
            }
            if (path.startsWith("static/") || path.startsWith("h5/")) {
                Assets.serve(this, ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            }
            send(ex, 200, "application/json; charset=utf-8", answer(method, path, params, text));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The JSON answer of an API call. */
    byte[] answer(String method, String path, Map<String, String> params, String body) {
        JsonObject env = new JsonObject();
        synchronized (store) {
            Call call = new Call(this, method, path, params, body);
            try {
                JsonElement data = routes.dispatch(call);
                env.addProperty("code", 200);
                env.addProperty("msg", "success");
                env.add("data", data);
            } catch (ApiError e) {
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                env.add("data", com.google.gson.JsonNull.INSTANCE);
            }
        }
        String json = gson.toJson(env).replace("{host}", baseUrl);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private void cos(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            store.putFile(path, body);
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] data = store.file(path);
            if (data == null) {
                send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, Assets.contentType(path), data);
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            // the length a GET gets, which a downloader asks for first (the JDK server leaves it out of a HEAD answer)
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds "a=1&b=2" pairs to params (a later pair of the same name wins, so the form beats the query). */
    static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed pair is ignored.
            }
        }
    }
}
