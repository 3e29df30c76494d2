package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain stand-in for the game server at http://api.example/, which is not rebuilt here. It
 * listens on 127.0.0.1; the app reaches it through the JVM's proxy settings (http.proxyHost,
 * http.proxyPort), which {@link #useAsProxy()} sets.
 * GET /auth issues a new random token and remembers it. GET /game?code=C&token=T answers a small
 * HTML page that names the code when T was issued and C is not empty, else 401.
 */
public final class GameServer implements AutoCloseable {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/auth", exchange -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            send(exchange, 200, "text/plain", token);
        });
        server.createContext("/game", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String code = query.get("code");
            if (tokens.contains(query.get("token")) && code != null && !code.isEmpty()) {
                send(exchange, 200, "text/html", "<html><body><h1>Game " + code + "</h1></body></html>");
            } else {
                send(exchange, 401, "text/plain", "unknown token");
            }
        });
        server.start();
    }

    /**
     * Points the JVM's HTTP proxy, and so the app's http://api.example/, at this server.
     */
    public GameServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
