/*
 * Stand-in for the app's backend, written from its callers in this app (notes/api.md): a small HTTP
 * server on 127.0.0.1 that answers the app's endpoints in the {code, msg, data} envelope its
 * callbacks read, from state kept in memory (State). One service class per backend service adds
 * its routes; every request is recorded.
 *
 * Tests: BackendServer server = BackendServer.startShared(); server.reset(); then change
 * server.state() and check server.requests(path). startShared() points the app at it through the
 * system property "livefox.host".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The one setting the app reads for its domain-file host. */
    public static final String HOST_PROPERTY = "livefox.host";

    /** Answers one request: the envelope's data, or a Raw body; throws ApiException to refuse. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A body sent as it is, without the envelope (the domain files). */
    public static final class Raw {
        final Object json;

        public Raw(Object json) {
            this.json = json;
        }
    }

    /** A body sent as bytes of its own content type (the rooms' media streams). */
    public static final class Media {
        final String contentType;
        final byte[] bytes;

        public Media(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * The config domain is this server under "/cfg/": Retrofit needs a base ending in "/", and the
     * app also appends "/config-client/..." to it. A path starting with "//" is refused by the JDK
     * server before any handler runs, while "/cfg//config-client/..." reaches one.
     */
    public static final String CONFIG_MOUNT = "/cfg";

    private static BackendServer shared;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final State state = new State("");
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl = "";

    public BackendServer() {
        new ConfigService(state).register(this);
        new CenterService(state).register(this);
        new LiveService(state).register(this);
        new PromotionService(state).register(this);
        new OrderService(state).register(this);
        new ThaiService(state).register(this);
        new MessageService(state).register(this);
        new RouletteService(state).register(this);
        new GameService(state).register(this);
        new RankService(state).register(this);
        new NobleService(state).register(this);
        new LotteryService(state).register(this);
        new RecreationService(state).register(this);
        new AssetService(state).register(this);
        new ProxyService(state).register(this);
    }

    /** One server for the whole JVM (class loader), started on first use; sets {@link #HOST_PROPERTY}. */
    public static synchronized BackendServer startShared() {
        if (shared == null) {
            shared = new BackendServer().start();
        }
        System.setProperty(HOST_PROPERTY, shared.baseUrl());
        return shared;
    }

    /** Binds a free port on 127.0.0.1 and starts answering. */
    public synchronized BackendServer start() {
        if (http != null) {
            return this;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        synchronized (state) {
            state.reset(baseUrl);
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        if (shared == this) {
            shared = null;
        }
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The state; lock it (synchronized (server.state())) when the app may be calling meanwhile. */
    public State state() {
        return state;
    }

    /** Fresh state and no recorded requests. */
    public void reset() {
        synchronized (state) {
            state.reset(baseUrl);
        }
        synchronized (requests) {
            requests.clear();
        }
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + Request.normalizePath(path), handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + Request.normalizePath(path), handler);
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests to one path (as the routes name it, e.g. "/config-client/base/system/configNew"). */
    public List<Request> requests(String path) {
        String p = Request.normalizePath(path);
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path.equals(p)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request to a path, or null. */
    public Request lastRequest(String path) {
        List<Request> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = Request.normalizePath(ex.getRequestURI().getPath());
        if (path.startsWith(CONFIG_MOUNT + "/")) {
            path = path.substring(CONFIG_MOUNT.length());
        }
        Request request = new Request(ex.getRequestMethod(), path,
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
        synchronized (requests) {
            requests.add(request);
        }
        int status = 200;
        Object out;
        Handler handler = routes.get(request.method + " " + request.path);
        if (handler == null && request.method.equals("GET") && request.path.startsWith("/static/")) {
            byte[] file;
            synchronized (state) {
                file = state.files.get(request.path);
            }
            if (file != null) handler = r -> new Media("application/octet-stream", file);
        }
        try {
            if (handler == null) {
                boolean otherMethod = routes.containsKey("GET " + request.path)
                        || routes.containsKey("POST " + request.path);
                status = otherMethod ? 405 : 404;
                throw otherMethod
                        ? new ApiException(ApiException.METHOD_NOT_ALLOWED, "method not allowed: " + request.method)
                        : new ApiException(ApiException.NOT_FOUND, "not found: " + request.path);
            }
            Object data;
            synchronized (state) {
                data = handler.handle(request);
            }
            if (data instanceof Media) {
                Media media = (Media) data;
                ex.getResponseHeaders().set("Content-Type", media.contentType);
                ex.sendResponseHeaders(200, media.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(media.bytes);
                }
                return;
            }
            out = data instanceof Raw ? ((Raw) data).json : envelope(0, "success", data);
        } catch (ApiException e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "server error: " + e, null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }
}
