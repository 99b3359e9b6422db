package ir.tapsell.mediation.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the ad SDK's servers (config, user id, waterfalls, reports, ads, events and
 * callbacks), which cannot be had here: an HTTP server on the loopback address that answers each
 * path with what the tests set for it and keeps every request it receives. The SDK's base-URL
 * settings point at {@link #baseUrl()}.
 */
public final class StandInServer implements AutoCloseable {

    /** One request as received: method, path with its query, and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    /** An answer: status code and JSON body. */
    public static final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /** An answer that is not JSON text (an image): status code, bytes and their content type. */
        public Response(int code, byte[] bytes, String type) {
            this.code = code;
            this.body = "";
            this.bytes = bytes;
            this.type = type;
        }

        byte[] bytes;
        String type = "application/json";
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    final Map<String, Function<Request, Response>> routes = new ConcurrentHashMap<>();
    final HttpServer server;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body);
            requests.add(request);
            Function<Request, Response> route = routes.get(exchange.getRequestURI().getPath());
            Response response = route == null ? new Response(404, "{}") : route.apply(request);
            byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", response.type);
            exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Answers requests for path (without its query) through route. */
    public StandInServer route(String path, Function<Request, Response> route) {
        routes.put(path, route);
        return this;
    }

    /** Answers requests for path with 200 and body. */
    public StandInServer route(String path, String body) {
        return route(path, request -> new Response(200, body));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
