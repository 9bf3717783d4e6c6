/*
 * Stand-in for the Keen IO analytics server that the app's Keen client posts to (BaseKeenHelper):
 * a JDK HttpServer on this machine that keeps every event it receives, by collection, in memory.
 * It answers what the client reads: a single event (POST .../events/COLLECTION) with
 * {"created": true}, a batch (POST .../events, body {"COLLECTION": [events]}) with
 * {"COLLECTION": [{"success": true}, ...]}.
 *
 * Start: mvn -q -o exec:java -Dexec.mainClass=server.KeenServer [-Dexec.args="PORT"], then run the
 * app with -Dkeen.url=http://127.0.0.1:PORT. Tests: KeenServer.start(), url(), events(), stop().
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KeenServer {

    public static final int DEFAULT_PORT = 8090;
    private static final ObjectMapper JSON = new ObjectMapper();
    private static HttpServer server;
    private static final Map<String, List<JsonNode>> EVENTS = new LinkedHashMap<>();

    private KeenServer() {
    }

    /** Starts on a free loopback port with no events kept yet; returns the base URL. */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        EVENTS.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", KeenServer::handle);
        server.start();
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The events received so far in one collection, in the order they came. */
    public static synchronized List<JsonNode> events(String collection) {
        List<JsonNode> events = EVENTS.get(collection);
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }

    private static synchronized void keep(String collection, JsonNode event) {
        EVENTS.computeIfAbsent(collection, c -> new ArrayList<>()).add(event);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, JSON.createObjectNode().put("message", "Only POST is served"));
                return;
            }
            String[] path = exchange.getRequestURI().getPath().split("/");
            JsonNode body = JSON.readTree(exchange.getRequestBody());
            String last = path.length == 0 ? "" : path[path.length - 1];
            if (!"events".equals(last)) {
                keep(last, body);
                reply(exchange, 201, JSON.createObjectNode().put("created", true));
                return;
            }
            ObjectNode result = JSON.createObjectNode();
            for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> collection = it.next();
                ArrayNode statuses = result.putArray(collection.getKey());
                for (JsonNode event : collection.getValue()) {
                    keep(collection.getKey(), event);
                    statuses.addObject().put("success", true);
                }
            }
            reply(exchange, 200, result);
        } catch (IOException | RuntimeException e) {
            reply(exchange, 400, JSON.createObjectNode().put("message", String.valueOf(e.getMessage())));
        }
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Keen stand-in listening on " + start(port));
        Thread.currentThread().join();
    }
}
