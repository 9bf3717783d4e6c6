/*
 * Drives the Bayeux transports against small in-process servers: a raw-socket WebSocket peer for
 * RemoteResolver, and the JDK HttpServer for SynchronousHttpConnector and the polling Connection
 * client. Two tests call BayeuxMessage.parseMessages directly. Each server records what it got in
 * an AtomicReference or counts down a latch. The test thread reads those only after joining the
 * server thread, stopping the server or awaiting the latch. Every socket binds to loopback on port
 * 0, so the system picks a free port and the URL is built from it afterwards.
 */
package app.transport;

import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.DeflaterOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signalling: Bayeux messages go to the server over the WebSocket or the HTTP (long-polling) transport as
 * one JSON array and the server's reply comes back as messages; the signalling client handshakes, keeps polling and
 * hands the messages of channels the server subscribes it to to its handler.
 */
public class BayeuxTransportTest {

  /** Accepts one WebSocket, reads one client frame (unmasking it) and answers it with reply. */
  private static Thread server(final ServerSocket listener, final String reply, final AtomicReference<String> received) {
    // The upgrade and one frame exchange run on their own thread so the test thread can make the
    // blocking send call meanwhile; received is the only way results come back.
    Thread thread = new Thread(() -> {
      try (Socket socket = listener.accept()) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String key = null;
        // Request headers are read up to the blank line that ends them, and the key header is
        // matched case-insensitively.
        for (String line = reader.readLine(); !line.isEmpty(); line = reader.readLine()) {
          if (line.toLowerCase().startsWith("sec-websocket-key:")) {
            // 18 is the length of "sec-websocket-key:", so the substring is the client's base64
            // key.
            key = line.substring(18).trim();
          }
        }
        // The accept value is the base64 of the SHA-1 of the key joined with the fixed GUID of the
        // WebSocket handshake; the client compares it with its own computation before taking the
        // upgrade.
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
            + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        InputStream in = socket.getInputStream();
        // The low four bits of the first byte are the opcode; 0x1, a text frame, is asserted once
        // the payload is read.
        int opcode = in.read() & 0x0F;
        int second = in.read();
        // The top bit of the second byte is the mask flag, which every client-to-server frame must
        // set.
        assertTrue("client frames are masked", (second & 0x80) != 0);
        int length = second & 0x7F;
        // A 7-bit length of 126 means the real length follows as two big-endian bytes, e.g. 0x01
        // 0x2C gives 300.
        if (length == 126) {
          length = (in.read() << 8) | in.read();
        }
        byte[] mask = in.readNBytes(4);
        byte[] payload = in.readNBytes(length);
        // Each payload byte is XORed with mask byte i mod 4, undoing the client's masking.
        for (int i = 0; i < payload.length; i++) {
          payload[i] ^= mask[i % 4];
        }
        assertEquals(0x1, opcode);
        received.set(new String(payload, StandardCharsets.UTF_8));
        byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
        // 0x81 is FIN plus the text opcode; the server's frame is unmasked and always writes its
        // length in the 126 form, high byte first.
        out.write(0x81);
        out.write(126);
        out.write(answer.length >> 8);
        out.write(answer.length & 0xFF);
        out.write(answer);
        out.flush();
        // Blocks until the client sends more, such as a close frame, or drops the connection, so
        // the socket stays open while the client reads the reply.
        in.read();
      } catch (Exception e) {
        // Exceptions end up in received, so the test's equality check shows them instead of losing
        // them on this thread.
        received.set("server failed: " + e);
      }
    });
    thread.start();
    return thread;
  }

  /**
   * The handshake message goes out as one JSON array in a text frame, and the server's reply array
   * is parsed back into messages.
   */
  @Test
  public void messagesTravelAsJsonOverTheWebSocketAndRepliesAreParsed() throws Exception {
    ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    AtomicReference<String> received = new AtomicReference<>();
    Thread server = server(listener, "[{\"channel\":\"/meta/handshake\",\"successful\":true,\"id\":\"1\","
        + "\"clientId\":\"c-42\",\"ext\":{\"fm.tag\":\"t1\"}}]", received);
    // The URL has the http scheme and a path, and the transport is expected to reach the WebSocket
    // server through it.
    String url = "http://127.0.0.1:" + listener.getLocalPort() + "/sync";

    BayeuxMessage handshake = new BayeuxMessage("/meta/handshake");
    handshake.setId("1");
    handshake.setVersion("1.0");
    MessageRequest request = new MessageRequest(null);
    request.messages = new BayeuxMessage[] { handshake };
    request.url = url;
    request.timeout = 5000;

    RemoteResolver transport = new RemoteResolver(url);
    MessageResponse response = transport.send(request);
    transport.close();
    // Joining before reading received makes the server thread's write visible here; the 5 s bound
    // keeps a stuck server from hanging the test.
    server.join(5000);
    listener.close();

    // Only the fields set are expected on the wire, in the order channel, id, version; clientId
    // and the rest are left out.
    assertEquals("[{\"channel\":\"/meta/handshake\",\"id\":\"1\",\"version\":\"1.0\"}]", received.get());
    assertNull(response.exception);
    assertEquals(1, response.messages.length);
    BayeuxMessage reply = response.messages[0];
    assertEquals("/meta/handshake", reply.channel);
    assertTrue(reply.successful);
    assertEquals("1", reply.messageId);
    assertEquals("c-42", reply.clientId);
    // The tag is read from the reply's ext object under the key "fm.tag".
    assertEquals("t1", reply.getTag());
  }

  @Test
  public void aClosedServerEndsTheRequestWithAnError() throws Exception {
    ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    String url = "http://127.0.0.1:" + listener.getLocalPort() + "/sync";
    // Closing before the send leaves nothing listening on the port, so the connect attempt is
    // refused.
    listener.close();

    MessageRequest request = new MessageRequest(null);
    request.messages = new BayeuxMessage[] { new BayeuxMessage("/meta/connect") };
    request.url = url;
    MessageResponse response = new RemoteResolver(url).send(request);

    // The failure comes back in the response's exception instead of being thrown, and messages
    // stays null.
    assertTrue(response.exception != null);
    assertNull(response.messages);
  }

  @Test
  public void aServerThatNeverAnswersTheUpgradeEndsTheRequestWithAnError() throws Exception {
    // The listener's backlog takes the connection, but nothing ever answers the upgrade request.
    ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    String url = "http://127.0.0.1:" + listener.getLocalPort() + "/sync";
    MessageRequest request = new MessageRequest(null);
    request.messages = new BayeuxMessage[] { new BayeuxMessage("/meta/connect") };
    request.url = url;
    request.timeout = 1000;
    RemoteResolver transport = new RemoteResolver(url);
    // Both the request's timeout and the inner resolver's are cut to 1000, so the unanswered
    // upgrade can end well within the 5 s join.
    transport.resolver.timeout = 1000;
    AtomicReference<MessageResponse> response = new AtomicReference<>();
    // send and close run on a daemon thread so the join below returns even if either hangs, and
    // the thread cannot keep the JVM alive.
    Thread client = new Thread(() -> {
      response.set(transport.send(request));
      transport.close();
    });
    client.setDaemon(true);
    client.start();
    client.join(5000);
    // The listener closes only after the join, so the pending connection stays unanswered for the
    // whole wait.
    listener.close();

    // A thread still alive after the join means send or close did not return within 5 s.
    assertTrue("the request and close() end", !client.isAlive());
    assertTrue(response.get().exception != null);
    assertNull(response.get().messages);
  }

  @Test
  public void aReplysTimestampIsTheTimeTheServerWrote() {
    BayeuxMessage[] replies = BayeuxMessage.parseMessages(
        "[{\"channel\":\"/meta/connect\",\"successful\":true,\"id\":\"5\",\"timestamp\":\"2027-05-20T09:30:15.00\"}]");
    assertEquals(DateFactory.create(2027, 5, 20, 9, 30, 15), replies[0].timestamp.value);
  }

  @Test
  public void aReplyWithANullConnectionTypeIsParsed() {
    BayeuxMessage[] replies = BayeuxMessage.parseMessages(
        "[{\"channel\":\"/meta/connect\",\"successful\":true,\"id\":\"6\",\"connectionType\":null}]");
    assertEquals("6", replies[0].messageId);
    assertEquals(TransportType.NotSet, replies[0].connectionType);
  }

  /**
   * The same contract over HTTP: the batch goes as one POST body, and the reply body, plain or
   * deflate-encoded, is parsed into messages.
   */
  @Test
  public void messagesTravelInOneHttpPostAndRepliesAreParsed() throws Exception {
    AtomicReference<String> received = new AtomicReference<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // Method and body are recorded together, so one assertion also checks that the batch was
      // POSTed.
      received.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      byte[] body = "[{\"channel\":\"/meta/connect\",\"successful\":true,\"id\":\"3\"}]".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    // The same reply deflated (RFC 9110: the zlib format) must read the same.
    server.createContext("/deflated", exchange -> {
      exchange.getRequestBody().readAllBytes();
      ByteArrayOutputStream zlib = new ByteArrayOutputStream();
      // Closing the DeflaterOutputStream finishes the zlib stream, so zlib holds the whole
      // compressed reply before its size is sent as the content length.
      try (DeflaterOutputStream out = new DeflaterOutputStream(zlib)) {
        out.write("[{\"channel\":\"/meta/connect\",\"successful\":true,\"id\":\"4\"}]".getBytes(StandardCharsets.UTF_8));
      }
      // The connector is expected to inflate the body when it sees this header.
      exchange.getResponseHeaders().set("Content-Encoding", "deflate");
      exchange.sendResponseHeaders(200, zlib.size());
      exchange.getResponseBody().write(zlib.toByteArray());
      exchange.close();
    });
    server.start();
    try {
      BayeuxMessage connect = new BayeuxMessage("/meta/connect");
      connect.setId("3");
      connect.setClientId("c-42");
      MessageRequest request = new MessageRequest(null);
      request.messages = new BayeuxMessage[] { connect };
      request.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sync";
      request.timeout = 5000;

      SynchronousHttpConnector transport = new SynchronousHttpConnector();
      MessageResponse response = transport.send(request);
      transport.close();

      // The connect message's fields are expected in the order clientId, channel, id, which
      // differs from the handshake's order above.
      assertEquals("POST [{\"clientId\":\"c-42\",\"channel\":\"/meta/connect\",\"id\":\"3\"}]", received.get());
      assertNull(response.exception);
      assertEquals(200, response.statusCode);
      assertEquals(1, response.messages.length);
      assertTrue(response.messages[0].successful);
      assertEquals("3", response.messages[0].messageId);

      request.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/deflated";
      // A fresh connector sends the same request object, with only its URL switched to the
      // deflating context.
      transport = new SynchronousHttpConnector();
      response = transport.send(request);
      transport.close();
      assertNull(response.exception);
      assertEquals("4", response.messages[0].messageId);
    } finally {
      server.stop(0);
    }
  }

  /**
   * Covers handshake, then long polls. The first poll's reply subscribes the client to /room
   * through the fm.server extension and also delivers a /room message. That message must reach the
   * handler that serverSubscribeHandler installs.
   */
  @Test
  public void theSignallingClientHandshakesPollsAndReceivesOnServerSubscribedChannels() throws Exception {
    // Counts connect polls; a second poll shows that the client polled again after handling the
    // first reply.
    CountDownLatch polls = new CountDownLatch(2);
    AtomicReference<Integer> pollCount = new AtomicReference<>(0);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String batch = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      // The greedy regex keeps the last "id":"digits" in the batch and echoes it, so the reply
      // matches the request; with one message per batch that is its only id.
      String id = batch.replaceAll(".*\"id\":\"([0-9]+)\".*", "$1");
      String reply;
      // A handshake batch gets clientId c-7, and long-polling is the only supported connection
      // type.
      if (batch.contains("/meta/handshake")) {
        reply = "[{\"channel\":\"/meta/handshake\",\"successful\":true,\"id\":\"" + id + "\",\"clientId\":\"c-7\","
            + "\"supportedConnectionTypes\":[\"long-polling\"]}]";
      } else {
        // Every other batch must be a connect poll carrying the clientId the handshake gave out.
        assertTrue(batch.contains("\"clientId\":\"c-7\"") && batch.contains("\"channel\":\"/meta/connect\""));
        polls.countDown();
        // The first poll's reply subscribes the client to /room (fm.server) and delivers a message on it.
        reply = "[{\"channel\":\"/meta/connect\",\"successful\":true,\"id\":\"" + id + "\""
            + (pollCount.getAndSet(pollCount.get() + 1) == 0
                ? ",\"ext\":{\"fm.server\":[{\"channel\":\"/meta/subscribe\",\"subscription\":\"/room\"}]}},"
                    + "{\"channel\":\"/room\",\"data\":{\"hello\":1}}]"
                : "}]");
      }
      byte[] body = reply.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    Connection client = new Connection("http://127.0.0.1:" + server.getAddress().getPort() + "/sync", null);
    try {
      AtomicReference<String> connected = new AtomicReference<>();
      AtomicReference<String> delivered = new AtomicReference<>();
      CountDownLatch delivery = new CountDownLatch(1);
      // The handler receives the subscribe request the server pushed and sets its onReceive; each
      // delivery records the message's label and releases the latch.
      client.serverSubscribeHandler = request -> request.onReceive = message -> {
        delivered.set(message.label);
        delivery.countDown();
      };
      ConnectOptions options = new ConnectOptions();
      // onSuccess records the clientId the client holds after the handshake, and onFailure records
      // the exception, so a failure shows up in the c-7 assertion.
      options.onSuccess = result -> connected.set(client.clientId);
      options.onFailure = result -> connected.set("failed: " + result.exception);
      client.setState(ConnectionState.Connecting);
      client.sendHandshake(options, 0);

      // Each wait is bounded at 5 s, so a stalled client fails the test instead of hanging it.
      assertTrue("two polls follow the handshake", polls.await(5, TimeUnit.SECONDS));
      assertTrue("the delivery reaches the handler", delivery.await(5, TimeUnit.SECONDS));
      assertEquals("c-7", connected.get());
      assertEquals(ConnectionState.Connected, client.connectionState);
      // This connection type comes from the handshake reply's supportedConnectionTypes list.
      assertEquals(TransportType.LongPolling, client.connectionType);
      // The label is expected to hold the /room message's data as JSON text.
      assertEquals("{\"hello\":1}", delivered.get());
    } finally {
      // The client is set to Disconnected in finally, pass or fail, before the server it polls
      // stops.
      client.setState(ConnectionState.Disconnected);
      server.stop(0);
    }
  }
}
