/*
 * Stand-in for the app's backend: a small JSON-RPC server on this machine (JDK HttpServer + Jackson).
 * It answers the protocol RpcApiClient speaks: one POST URL, body {"method", "params": [...]}, the
 * x-kitapps-* headers, {"result": ...} on success, {"error": {message, code, error}} otherwise and
 * HTTP 403 "Invalid Access Code" when the hub asks for an access code. All state is kept in memory
 * (State), seeded from the editable data file stubs/server/hub-data.json.
 *
 * Start: mvn -q -o exec:java -Dexec.mainClass=server.RpcServer [-Dexec.args="PORT DATAFILE"]
 * Tests: RpcServer.start() (free loopback port, fresh state), RpcServer.url(), RpcServer.stop().
 * GET /qr/<payload> serves the attendees' codes (attendee.me barcodes) as QR images; it is also the
 * photo host that ImageUploader posts to (POST /m/photo/upload, GET /download/<id>), and serves the
 * pictures the data file names (GET /img/<name>, the files of img/ beside it, else of stubs/server/img/: plain
 * placeholders) and its sessions' HLS streams and recordings (GET /streams/, /vod/: playlists of silent MP3
 * segments); the file names them at 127.0.0.1:8089, read as this server's own address.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class RpcServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/server/hub-data.json";
    static final ObjectMapper JSON = new ObjectMapper();

    /** One RPC method: gets the call, returns the JSON result or throws RpcError. */
    interface Method {
        Object call(Call call);
    }

    /** An error reply: {"error": {"message", "code", "error"}} with the given HTTP status. */
    static final class RpcError extends RuntimeException {
        final int http;
        final int code;
        final String error;

        RpcError(int http, int code, String error, String message) {
            super(message);
            this.http = http;
            this.code = code;
            this.error = error;
        }

        static RpcError of(String message) {
            return new RpcError(400, 400, "request/invalid", message);
        }

        static RpcError denied() {
            return new RpcError(400, 403, "permission/denied", "Permission denied");
        }

        static RpcError notFound(String what) {
            return new RpcError(400, 404, "not-found", what + " not found");
        }
    }

    /** Methods that work without a session (they create or restore one). */
    private static final Set<String> SESSIONLESS = new HashSet<>(Arrays.asList(
            "device.registerWithSession", "device.restoreSession"));
    /** Methods the splash screen needs before an access code is entered. */
    private static final Set<String> BEFORE_ACCESS = new HashSet<>(Arrays.asList(
            "device.registerWithSession", "device.restoreSession", "device.describe",
            "device.subscribe", "hub.settings"));

    private static RpcServer running;

    final State state;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final HttpServer http;
    private final File images;
    /** Seconds of each segment of the streams; a live one's timeline starts with this server. */
    private static final int SEGMENT_SECONDS = 10;
    private final long started = System.nanoTime();

    RpcServer(int port, File data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // the data file names its pictures and streams on the default port: they are served here, on whatever port this runs
        state = new State(JSON.readTree(Files.readString(data.toPath()).replaceAll("http://127\\.0\\.0\\.1:" + DEFAULT_PORT
                + "/(img|streams|vod)/", "http://127.0.0.1:" + http.getAddress().getPort() + "/$1/")), this);
        // a data file with no img/ beside it (a test's edited copy) names the shipped pictures
        File beside = new File(data.getAbsoluteFile().getParentFile(), "img");
        images = beside.isDirectory() ? beside : new File(new File(DEFAULT_DATA).getParentFile(), "img");
        AccountMethods.register(this);
        EventMethods.register(this);
        ContentMethods.register(this);
        ChatMethods.register(this);
        http.createContext("/", this::handle);
        http.createContext("/qr/", this::qrImage);
        http.createContext("/m/photo/upload", this::photoUpload);
        http.createContext("/download/", this::photoDownload);
        http.createContext("/img/", this::image);
        http.createContext("/streams/", this::stream);
        http.createContext("/vod/", this::stream);
        http.start();
    }

    void on(String name, Method method) {
        methods.put(name, method);
    }

    String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v4/";
    }

    /** Where qrImage serves the code image of this payload. */
    String qrUrl(String payload) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/qr/"
                + URLEncoder.encode(payload, StandardCharsets.UTF_8);
    }

    /** GET /qr/<payload>: the payload as a QR code (ZXing), one black or white pixel per module, as PNG. */
    private void qrImage(HttpExchange exchange) throws IOException {
        String payload = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(4), StandardCharsets.UTF_8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 0, 0);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", png);
        } catch (WriterException e) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /**
     * The photo host (ImageUploader, with photos.url pointing here): a signed-in session's multipart
     * "image" part is kept, and its download address comes back as {"location"}.
     */
    private void photoUpload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] image = null;
        String id;
        synchronized (state) {
            if (state.sessions.containsKey(exchange.getRequestHeaders().getFirst("x-kitapps-application-session"))
                    && type.contains("boundary=")) {
                image = part(body, "--" + type.substring(type.indexOf("boundary=") + 9), "name=\"image\"");
            }
            if (image == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            id = state.id("photo");
            photos.put(id, image);
        }
        send(exchange, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(JSON.createObjectNode()
                .put("location", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/download/" + id)));
    }

    /** The content of the multipart part whose headers hold the given text, or null. */
    private static byte[] part(byte[] body, String boundary, String header) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + 1)) {
            int content = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + boundary, start + 1);
            if (content > 0 && end > content && text.substring(start, content).contains(header)) {
                return Arrays.copyOfRange(body, content + 4, end);
            }
        }
        return null;
    }

    /** GET /download/<id>: a kept photo. */
    private void photoDownload(HttpExchange exchange) throws IOException {
        byte[] image;
        synchronized (state) {
            image = photos.get(exchange.getRequestURI().getPath().substring("/download/".length()));
        }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, 200, "image/jpeg", image);
    }

    /** GET /img/<name>: a picture of the data file. */
    private void image(HttpExchange exchange) throws IOException {
        File file = new File(images, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    /**
     * GET /streams/<name>.m3u8 and /vod/<name>.m3u8: the HLS playlist of a stream or recording the data file names,
     * and its segments <name>-<n>.mp3, each SEGMENT_SECONDS of silent MP3. A stream is live: its playlist has no end
     * and gains a segment each SEGMENT_SECONDS from this server's start, keeping the last hour; a recording's lists
     * its minute and ends.
     */
    private void stream(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        Matcher segment = Pattern.compile("(.+)-(\\d{1,9})\\.mp3").matcher(path.substring(folder.length()));
        String playlist = segment.matches() ? folder + segment.group(1) + ".m3u8" : path;
        boolean live = folder.startsWith("/streams/");
        long last = live ? (System.nanoTime() - started) / 1_000_000_000L / SEGMENT_SECONDS : 60 / SEGMENT_SECONDS - 1;
        long first = Math.max(0, last + 1 - 3600 / SEGMENT_SECONDS);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + playlist;
        boolean named = false;
        synchronized (state) {
            for (State.Event event : state.events.values()) {
                for (JsonNode recording : event.data.path("recordings").findValues("hls")) {
                    named |= recording.asText().equals(url);
                }
                for (JsonNode stream : event.data.path("streams")) {
                    named |= stream.asText().equals(url);
                }
            }
        }
        if (!named || (segment.matches() ? Long.parseLong(segment.group(2)) < first || Long.parseLong(segment.group(2)) > last
                : !path.endsWith(".m3u8"))) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        if (segment.matches()) {
            // MPEG-1 Layer III frames of 128 kbit/s, 44.1 kHz, mono (417 bytes, 1152 samples each), all silent
            byte[] frames = new byte[417 * (SEGMENT_SECONDS * 44100 / 1152 + 1)];
            for (int i = 0; i < frames.length; i += 417) {
                frames[i] = (byte) 0xFF;
                frames[i + 1] = (byte) 0xFB;
                frames[i + 2] = (byte) 0x90;
                frames[i + 3] = (byte) 0xC0;
            }
            send(exchange, 200, "audio/mpeg", frames);
            return;
        }
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n" + (live ? "" : "#EXT-X-PLAYLIST-TYPE:VOD\n"));
        String name = playlist.substring(folder.length(), playlist.length() - ".m3u8".length());
        for (long n = first; n <= last; n++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(name).append('-').append(n).append(".mp3\n");
        }
        send(exchange, 200, "application/vnd.apple.mpegurl", m3u8.append(live ? "" : "#EXT-X-ENDLIST\n")
                .toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        ObjectNode reply = JSON.createObjectNode();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new RpcError(405, 405, "request/method", "Only POST is served");
            }
            JsonNode body = JSON.readTree(exchange.getRequestBody());
            if (body == null || !body.path("method").isTextual()) {
                throw RpcError.of("Request has no method");
            }
            JsonNode params = body.path("params");
            Call call = new Call(state, body.get("method").asText(),
                    params.isArray() ? (ArrayNode) params : JSON.createArrayNode(),
                    exchange.getRequestHeaders().getFirst("x-kitapps-application-id"),
                    exchange.getRequestHeaders().getFirst("x-kitapps-application-event"),
                    exchange.getRequestHeaders().getFirst("x-kitapps-application-session"),
                    exchange.getRequestHeaders().getFirst("x-kitapps-application-instance"),
                    exchange.getRequestHeaders().getFirst("x-brivivel-access-code"));
            synchronized (state) {
                reply.set("result", JSON.valueToTree(dispatch(call)));
            }
        } catch (RpcError e) {
            status = e.http;
            reply.putObject("error").put("message", e.getMessage()).put("code", e.code).put("error", e.error);
        } catch (IOException | RuntimeException e) {
            status = 500;
            reply.putObject("error").put("message", String.valueOf(e)).put("code", 500).put("error", "server/failure");
        }
        send(exchange, status, "application/json; charset=utf-8", JSON.writeValueAsBytes(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(Call call) {
        Method method = methods.get(call.method);
        if (method == null) {
            throw new RpcError(404, -32601, "method/unknown", "Method not found: " + call.method);
        }
        if (call.appId == null || call.appId.isEmpty()) {
            throw RpcError.of("Missing x-kitapps-application-id");
        }
        if (!BEFORE_ACCESS.contains(call.method) && !state.accessGranted(call.accessHash)) {
            throw new RpcError(403, 403, "access/invalid", "Invalid Access Code");
        }
        if (!SESSIONLESS.contains(call.method)) {
            call.session = state.sessions.get(call.sessionId);
            if (call.session == null) {
                throw new RpcError(400, -32603, "session/notFound", "Session not found");
            }
            call.session.lastActivity = System.currentTimeMillis();
        }
        Object result = method.call(call);
        return result == null ? "ok" : result;
    }

    // ---- static API for tests and main ----

    /** Starts a fresh server on a free loopback port with the default data file; returns its URL. */
    public static synchronized String start() throws IOException {
        return start(0, new File(DEFAULT_DATA));
    }

    public static synchronized String start(int port, File data) throws IOException {
        stop();
        running = new RpcServer(port, data);
        return running.address();
    }

    public static synchronized String url() {
        return running == null ? null : running.address();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("server.port", DEFAULT_PORT);
        File data = new File(args.length > 1 ? args[1] : System.getProperty("server.data", DEFAULT_DATA));
        System.out.println("Stand-in backend listening on " + start(port, data));
    }
}
