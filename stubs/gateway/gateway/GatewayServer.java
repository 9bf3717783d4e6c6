/*
 * Stand-in for the media gateway that the conference client registers with (fm.lanvozo.Client through its
 * signalling connection app.transport.Connection), which can't be had: a JDK HttpServer on this machine that
 * speaks the Bayeux long-polling the client speaks. Every POST carries a JSON array of messages and gets one back.
 * - /meta/handshake: the register token (ext fm.authToken, a JWT) names the user, its roles (clientRoles) and
 *   the channels the client joins; the reply gives the client its id, the long-polling connection type and a
 *   notifyJoin meta message per channel with the clients already in it and their roles (ext fm.meta); they hear
 *   of the newcomer (notifyJoin, the user id as payload, its roles).
 * - /meta/connect: held until a message waits for the client (or HOLD_MS passes). The first one subscribes the
 *   client to its channels (ext fm.server, /meta/subscribe).
 * - /CHANNEL: a message of the client on a channel (ParsedMessage JSON as data). An offer ("sfu") of one of its
 *   connections is answered in the reply by the media side (MediaRelay); once an upstream is up the channel's
 *   others hear of it (notifyOpen with the offer's stream id and tag, notifyClose when it closes) and may open downstreams of it. Candidates and
 *   closes go to the media side; an "update" is passed on to the others (notifyUpdate).
 * - /meta/disconnect, or no poll for DROP_MS: the client leaves its channels (notifyLeave to the others).
 *
 * Start: mvn -q -o exec:java -Dexec.mainClass=gateway.GatewayServer [-Dexec.args="PORT"]; the client's
 * gatewayUrl is then http://127.0.0.1:PORT/sync. Tests: GatewayServer.start(), url(), stop().
 */
package gateway;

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
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class GatewayServer {

    public static final int DEFAULT_PORT = Integer.getInteger("gateway.port", 8091);
    static final long HOLD_MS = 2000;
    static final long DROP_MS = 15000;
    private static final ObjectMapper JSON = new ObjectMapper();
    private static HttpServer server;
    /** The registered clients by id. */
    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();
    private static final MediaRelay RELAY = new MediaRelay();

    /** A registered client: who it is, its channels and the messages waiting for its next poll. */
    static final class Session {
        final String id = UUID.randomUUID().toString();
        String userId;
        /** The roles its register token grants (clientRoles), told to the others with its joins. */
        JsonNode roles;
        final List<String> channels = new ArrayList<>();
        final List<ObjectNode> waiting = new ArrayList<>();
        /** Its open connections, and of them the upstreams that are up (their notifyOpen). */
        final List<String> connections = new java.util.concurrent.CopyOnWriteArrayList<>();
        final Map<String, ObjectNode> upstreams = new LinkedHashMap<>();
        boolean subscribed;
        long lastSeen = System.currentTimeMillis();
    }

    private GatewayServer() {
    }

    /** Starts on a free loopback port with no clients; returns the gateway URL. */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", GatewayServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sync";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        synchronized (SESSIONS) {
            SESSIONS.clear();
        }
        RELAY.closeAll();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Gateway stand-in at " + url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        ArrayNode replies = JSON.createArrayNode();
        int status = 200;
        try {
            JsonNode batch = JSON.readTree(exchange.getRequestBody());
            dropSilent();
            for (JsonNode message : batch.isArray() ? batch : JSON.createArrayNode().add(batch)) {
                String channel = message.path("channel").asText();
                if (channel.equals("/meta/handshake")) {
                    replies.add(handshake(message));
                } else if (channel.equals("/meta/connect")) {
                    connect(message, replies);
                } else if (channel.equals("/meta/disconnect")) {
                    Session session = session(message);
                    if (session != null) {
                        leave(session);
                    }
                    replies.add(reply(message, session != null));
                } else if (channel.startsWith("/meta/")) {
                    replies.add(reply(message, session(message) != null));
                } else {
                    replies.add(publish(message));
                }
            }
        } catch (Exception e) {
            status = 400;
        }
        byte[] body = JSON.writeValueAsBytes(replies);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static ObjectNode reply(JsonNode message, boolean successful) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("channel", message.path("channel").asText());
        if (message.has("id")) {
            reply.put("id", message.path("id").asText());
        }
        reply.put("successful", successful);
        if (!successful) {
            reply.put("error", "403::Unknown client");
        }
        return reply;
    }

    private static Session session(JsonNode message) {
        synchronized (SESSIONS) {
            Session session = SESSIONS.get(message.path("clientId").asText());
            if (session != null) {
                session.lastSeen = System.currentTimeMillis();
            }
            return session;
        }
    }

    /** Registers the client with the user and channels its token names. */
    private static ObjectNode handshake(JsonNode message) {
        ObjectNode reply = reply(message, true);
        JsonNode claims = claims(message.path("ext").path("fm.authToken").asText(null));
        if (claims == null || !claims.path("channels").isArray() || claims.path("channels").size() == 0) {
            reply.put("successful", false);
            reply.put("error", "401::Invalid register token");
            return reply;
        }
        Session session = new Session();
        session.userId = claims.path("userId").asText(null);
        session.roles = claims.get("clientRoles");
        for (JsonNode channel : claims.path("channels")) {
            session.channels.add(channel.path("id").asText());
        }
        ArrayNode meta = reply.putObject("ext").putArray("fm.meta");
        for (String channel : session.channels) {
            ArrayNode clients = meta.addObject().put("type", "notifyJoin").put("targetId", channel).putArray("clients");
            for (Session other : members(channel, session)) {
                clients.addObject().put("id", other.id).put("userId", other.userId).set("roles", other.roles);
                deliver(other, channel, notify("notifyJoin", channel, session));
                synchronized (SESSIONS) {
                    for (ObjectNode open : other.upstreams.values()) {
                        if (open.path("channel").asText().equals(channel)) {
                            deliver(session, channel, open);
                        }
                    }
                }
            }
        }
        synchronized (SESSIONS) {
            SESSIONS.put(session.id, session);
        }
        reply.put("clientId", session.id);
        reply.put("version", "1.0");
        reply.putArray("supportedConnectionTypes").add("long-polling");
        return reply;
    }

    /** The JSON claims of a JWT (its middle part, base64url), or null. */
    static JsonNode claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
        } catch (Exception e) {
            return null;
        }
    }

    /** Answers a poll with the messages waiting for the client, holding it a while when there are none. */
    private static void connect(JsonNode message, ArrayNode replies) throws InterruptedException {
        Session session = session(message);
        ObjectNode reply = reply(message, session != null);
        replies.add(reply);
        if (session == null) {
            reply.putObject("advice").put("reconnect", "handshake");
            return;
        }
        boolean first;
        synchronized (SESSIONS) {
            first = !session.subscribed;
            session.subscribed = true;
        }
        if (first) {
            ArrayNode subscribes = reply.putObject("ext").putArray("fm.server");
            for (String channel : session.channels) {
                subscribes.addObject().put("channel", "/meta/subscribe").put("subscription", "/" + channel);
            }
        }
        List<ObjectNode> messages;
        synchronized (session) {
            long end = System.currentTimeMillis() + HOLD_MS;
            while (!first && session.waiting.isEmpty() && System.currentTimeMillis() < end) {
                session.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            messages = new ArrayList<>(session.waiting);
            session.waiting.clear();
        }
        session.lastSeen = System.currentTimeMillis();
        replies.addAll(messages);
    }

    /**
     * The client's message on a channel: an offer of one of its connections is answered (MediaRelay), and its
     * candidates, closes and updates are taken; the others hear of its upstreams and updates.
     */
    private static ObjectNode publish(JsonNode message) {
        Session session = session(message);
        ObjectNode reply = reply(message, session != null);
        String channel = message.path("channel").asText().substring(1);
        if (session == null || !session.channels.contains(channel)) {
            return reply;
        }
        JsonNode data = message.path("data");
        String connectionId = data.path("connectionId").asText(null);
        switch (data.path("type").asText()) {
            case "sfu":
                try {
                    String offer = data.path("payload").asText();
                    ObjectNode open = upstream("notifyOpen", channel, session, connectionId);
                    open.put("streamId", data.path("streamId").asText(null));
                    open.put("tag", data.path("tag").asText(null));
                    if (offer.contains("m=audio")) {
                        open.put("audioTrackId", connectionId + "-audio");
                    }
                    if (offer.contains("m=video")) {
                        open.put("videoTrackId", connectionId + "-video");
                    }
                    String answer = RELAY.answer(connectionId, data.path("remoteConnectionId").asText(null), offer,
                            () -> opened(session, channel, connectionId, open));
                    session.connections.add(connectionId);
                    reply.putObject("data").put("type", "answer").put("channel", channel)
                            .put("connectionId", connectionId).put("payload", answer);
                } catch (Exception e) {
                    reply.putObject("data").put("type", "error").put("channel", channel)
                            .put("connectionId", connectionId).put("payload", JSON.valueToTree(String.valueOf(e.getMessage())).toString());
                }
                break;
            case "candidate":
                RELAY.candidate(connectionId, data.path("payload").asText(null));
                break;
            case "close":
                session.connections.remove(connectionId);
                closed(session, channel, connectionId);
                break;
            case "update":
                tellOthers(session, channel, notify("notifyUpdate", channel, session));
                break;
            default:
        }
        return reply;
    }

    /** An upstream of the client is up: the channel's others (and later comers) hear of it. */
    private static void opened(Session session, String channel, String connectionId, ObjectNode open) {
        synchronized (SESSIONS) {
            session.upstreams.put(connectionId, open);
        }
        tellOthers(session, channel, open);
    }

    private static void closed(Session session, String channel, String connectionId) {
        boolean upstream = RELAY.close(connectionId);
        synchronized (SESSIONS) {
            session.upstreams.remove(connectionId);
        }
        if (upstream) {
            tellOthers(session, channel, upstream("notifyClose", channel, session, connectionId));
        }
    }

    private static ObjectNode upstream(String type, String channel, Session of, String connectionId) {
        ObjectNode data = notify(type, channel, of);
        data.remove("payload");
        data.put("connectionId", connectionId);
        return data;
    }

    private static ObjectNode notify(String type, String channel, Session about) {
        ObjectNode data = JSON.createObjectNode();
        data.put("type", type);
        data.put("channel", channel);
        data.put("clientId", about.id);
        if (about.userId != null) {
            data.put("payload", about.userId);
        }
        if (about.roles != null) {
            data.set("roles", about.roles);
        }
        return data;
    }

    private static void leave(Session session) {
        synchronized (SESSIONS) {
            if (SESSIONS.remove(session.id) == null) {
                return;
            }
        }
        for (String connectionId : session.connections) {
            RELAY.close(connectionId);
        }
        for (String channel : session.channels) {
            tellOthers(session, channel, notify("notifyLeave", channel, session));
        }
    }

    /** Clients that have not polled for DROP_MS leave. */
    private static void dropSilent() {
        List<Session> silent = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (SESSIONS) {
            for (Session session : SESSIONS.values()) {
                if (now - session.lastSeen > DROP_MS) {
                    silent.add(session);
                }
            }
        }
        for (Session session : silent) {
            leave(session);
        }
    }

    private static void tellOthers(Session from, String channel, ObjectNode data) {
        for (Session other : members(channel, from)) {
            deliver(other, channel, data);
        }
    }

    /** The clients in the channel, less one. */
    private static List<Session> members(String channel, Session except) {
        List<Session> members = new ArrayList<>();
        synchronized (SESSIONS) {
            for (Session session : SESSIONS.values()) {
                if (session != except && session.channels.contains(channel)) {
                    members.add(session);
                }
            }
        }
        return members;
    }

    private static void deliver(Session to, String channel, ObjectNode data) {
        ObjectNode message = JSON.createObjectNode();
        message.put("channel", "/" + channel);
        message.set("data", data);
        synchronized (to) {
            to.waiting.add(message);
            to.notifyAll();
        }
    }
}
