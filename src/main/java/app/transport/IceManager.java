/*
 * Owns one UDP socket bound on a local address and everything sent or received on it for a
 * gatherer. open binds an ephemeral port and starts a daemon thread that copies each datagram to
 * processReceived. That method routes STUN answers that match a pending server request to
 * processServerResponse, other STUN to the gatherer's checks through the host candidate, and
 * non-STUN bytes to the gatherer as data. sendServerBinding records each server request by
 * transaction id and schedules a timer event that resends it. finish makes the answer and the
 * timeout exclusive, so each request reports to the gatherer at most once.
 */
package app.transport;

import app.stun.BindingRequest;
import app.stun.BindingResponse;
import app.stun.StunMessage;
import app.stun.XorMappedAddressAttribute;
import fm.lanvozo.ILog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;

/**
 * The UDP socket of a host candidate (the datagram socket manager): sends the gatherer's and the transports'
 * datagrams, retransmits its requests to STUN servers on the timer, and hands what arrives to the gatherer
 * (STUN to the checks, the rest as application data).
 */
public class IceManager {
    public static ILog log = new Logger("fm.lanvozo.IceDatagramSocketManager");
    /** Retransmissions of a server request before it times out (RFC 5389 7.2.1, shortened). */
    public static final int MaxAttempts = 4;

    /** A request to a STUN server, kept on its timer event. */
    public static class ServerRequest {
        public StunMessage request;
        public ServerAddress server;
        /**
         * attempts counts sends including the first; finish sets done, which stops further
         * resends.
         */
        public int attempts;
        public boolean done;

        public ServerRequest(StunMessage request, ServerAddress server) {
            this.request = request;
            this.server = server;
        }
    }

    public final IceGatherer gatherer;
    public final String localAddress;
    public int localPort;
    public DatagramSocket socket;
    public GatheringState state = GatheringState.New;
    public fm.lanvozo.Error error;
    /**
     * Pending server requests keyed by the hex form of their transaction id, guarded by
     * synchronizing on the map itself.
     */
    public HashMap<String, TrackedEvent> serverRequests = new HashMap<String, TrackedEvent>();
    /**
     * The gatherer sets this after open; while it is null, peer STUN checks are not forwarded and
     * no reflexive candidate is made.
     */
    public IceCandidate hostCandidate;
    private Thread receiver;

    public IceManager(IceGatherer gatherer, String localAddress) {
        this.gatherer = gatherer;
        this.localAddress = localAddress;
    }

    /** Binds the socket on the local address and starts receiving; false when it can't be bound. */
    public boolean open() {
        try {
            // Port 0 lets the system choose a free port, which is read back for the host
            // candidate.
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(localAddress), 0));
            localPort = socket.getLocalPort();
        } catch (Exception ex) {
            log.debug(Strings.format("Could not open a UDP socket on {0}: {1}", localAddress, String.valueOf(ex.getMessage())));
            return false;
        }
        state = GatheringState.Gathering;
        receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                receiveLoop();
            }
        }, "ice-udp-" + localAddress);
        // A daemon thread does not keep the JVM running after the rest of the program ends.
        receiver.setDaemon(true);
        receiver.start();
        return true;
    }

    public boolean send(Frame data, String address, int port) {
        // Reads the field once, so the null check and the send use the same socket.
        DatagramSocket s = socket;
        if (s == null || s.isClosed()) {
            return false;
        }
        try {
            s.send(new DatagramPacket(data.data, data.offset, data.length, InetAddress.getByName(address), port));
            return true;
        } catch (Exception ex) {
            log.debug(Strings.format("Could not send to {0}:{1}: {2}", address, String.valueOf(port), String.valueOf(ex.getMessage())));
            return false;
        }
    }

    public boolean send(StunMessage message, ServerAddress server) {
        // Encodes the message into a buffer of its full length before sending.
        Frame buffer = Frame.allocate(message.getLength());
        message.encode(buffer);
        return send(buffer, server.address, server.port);
    }

    void receiveLoop() {
        byte[] buffer = new byte[65536];
        // Ends when close closes the socket, which makes the blocking receive throw.
        while (socket != null && !socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (Exception ex) {
                break;
            }
            // The receive buffer is reused for every packet, so each datagram is copied out before
            // it is handed on.
            byte[] copy = new byte[packet.getLength()];
            System.arraycopy(packet.getData(), packet.getOffset(), copy, 0, copy.length);
            processReceived(Frame.wrap(copy), packet.getAddress().getHostAddress(), packet.getPort());
        }
    }

    /** STUN (first byte 0 to 3, RFC 7983) is a server's answer or a peer's check; anything else is data. */
    public void processReceived(Frame data, String address, int port) {
        // A STUN header is 20 bytes, so shorter datagrams, or ones whose first byte is 4 or more,
        // are treated as data. A failed decode also gives null and goes to data.
        StunMessage message = data.length >= 20 && (data.data[data.offset] & 0xFF) < 4 ? StunMessage.decode(data) : null;
        if (message == null) {
            gatherer.processData(data);
            return;
        }
        TrackedEvent pending;
        synchronized (serverRequests) {
            // A transaction id that matches one of the pending server requests marks the message
            // as a server's answer rather than a peer's check.
            pending = serverRequests.get(keyOf(message.transactionId));
        }
        if (pending != null) {
            ServerResponse response = new ServerResponse();
            response.message = pending;
            response.endpoint = new ServerAddress(address, port);
            // Any other STUN message on that transaction counts as unsuccessful and gives no
            // candidate.
            response.success = message instanceof BindingResponse;
            response.timestamp = TaskScheduler.now();
            response.body = new app.transport.ice.ResponseBody(message);
            processServerResponse(this, response);
        } else if (hostCandidate != null) {
            gatherer.processStunMessage(message, hostCandidate, address, port);
        }
    }

    /**
     * Writes two lowercase hex digits per byte. OR-ing with 0x100 forces three digits and the
     * leading 1 is cut, so byte 0x0A becomes 0a, not a.
     */
    static String keyOf(Frame transactionId) {
        StringBuilder key = new StringBuilder();
        for (byte b : transactionId.toArray()) {
            key.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
        }
        return key.toString();
    }

    /** Sends a binding request to a STUN server and retransmits it on the timer until answered. */
    public void sendServerBinding(BindingRequest request, ServerAddress server) {
        // The request is kept in the event's tag, where the resend and timeout methods read it
        // back.
        TrackedEvent event = new TrackedEvent(new ServerBindStunHandler(this), 500, 500, -1, -1);
        event.tag = new ServerRequest(request, server);
        synchronized (serverRequests) {
            // The request is registered before the first send, so an answer that arrives at once
            // is still matched.
            serverRequests.put(keyOf(request.transactionId), event);
        }
        send(request, server);
        ((ServerRequest) event.tag).attempts++;
        gatherer.scheduler.schedule(event);
    }

    /** Resends the event's server request (the event repeats until answered); past the attempts it times out. */
    public static void sendServerBindStunMessage(IceManager manager, TrackedEvent event) {
        ServerRequest request = (ServerRequest) event.tag;
        if (request.done || manager.state == GatheringState.Closed) {
            return;
        }
        // With MaxAttempts 4, the first send makes attempts 1 and the next three firings resend as
        // 2, 3 and 4. The fourth firing then finds 4 >= 4 and times out, so there are four sends
        // in all.
        if (request.attempts++ >= MaxAttempts) {
            sendBindingRequestTimedout(manager, event);
            return;
        }
        manager.send(request.request, request.server);
    }

    public static void sendServerAllocateStunMessage(IceManager manager, TrackedEvent event) {
        sendServerBindStunMessage(manager, event);
    }

    public static void sendStunMessage(IceManager manager, TrackedEvent event) {
        sendServerBindStunMessage(manager, event);
    }

    /** The server did not answer: no candidate from it. */
    public static void sendBindingRequestTimedout(IceManager manager, TrackedEvent event) {
        ServerRequest request = (ServerRequest) event.tag;
        // finish returns false when the answer has already arrived, so a late timeout reports
        // nothing.
        if (!finish(manager, event)) {
            return;
        }
        log.debug(Strings.format("STUN server {0} did not answer.", request.server.toString()));
        manager.gatherer.serverRequestCompleted();
    }

    public static void handleTimeout(IceManager manager, TrackedEvent event) {
        sendBindingRequestTimedout(manager, event);
    }

    public static void sendAllocateRequestTimedout(IceManager manager, TrackedEvent event) {
        sendBindingRequestTimedout(manager, event);
    }

    public static void onAllocateRequestTimeout(IceManager manager, TrackedEvent event) {
        sendBindingRequestTimedout(manager, event);
    }

    private static boolean finish(IceManager manager, TrackedEvent event) {
        ServerRequest request = (ServerRequest) event.tag;
        synchronized (manager.serverRequests) {
            // Only the first of answer and timeout gets past here, so serverRequestCompleted runs
            // at most once per request.
            if (request.done) {
                return false;
            }
            request.done = true;
            manager.serverRequests.remove(keyOf(request.request.transactionId));
        }
        // Unscheduling outside the map lock stops further resends of this request.
        manager.gatherer.scheduler.unschedule(event);
        return true;
    }

    /** A server's answer: the mapped address it saw becomes a server reflexive candidate. */
    public static void processServerResponse(IceManager manager, ServerResponse response) {
        TrackedEvent event = response.message;
        if (!finish(manager, event)) {
            return;
        }
        // The mapped address is only read from a successful binding response that has a body.
        XorMappedAddressAttribute mapped = response.success && response.body != null ? response.body.message.getXorMappedAddress() : null;
        // A mapped address equal to the host's own address and port means no translation, so no
        // reflexive candidate is made; the request still completes.
        if (mapped != null && manager.hostCandidate != null
                && !(mapped.address.equals(manager.hostCandidate.address) && mapped.port == manager.hostCandidate.port)) {
            IceCandidate host = manager.hostCandidate;
            ReflexiveCandidate candidate = new ReflexiveCandidate(manager.gatherer.lock, IdGenerator2.generateId(), host.protocol,
                    mapped.address, mapped.port, host);
            // Reuses the host's local preference and component from its priority. For a host
            // priority p of 2130706175, (p >> 8) & 0xFFFF gives 65534 and 256 - (p & 0xFF) gives
            // 1, so the candidate gets (100 << 24) + (65534 << 8) + 255 = 1694498559.
            candidate.priority = IceCandidate.computePriority(CandidateType.ServerReflexive, (int) ((host.priority >> 8) & 0xFFFF),
                    (int) (256 - (host.priority & 0xFF)));
            IceGatherer.processLocalCandidate(manager.gatherer, candidate);
        }
        // Reported whether or not a candidate was made, so the gatherer can count toward Complete.
        manager.gatherer.serverRequestCompleted();
    }

    /** A relayed candidate's allocation failed or closed: it is no longer offered to the checks. */
    public void processRelayedCandidateStateChanged(CandidateStateEvent event) {
        // Any other state keeps the candidate; removal matches by protocol, address and port
        // through IceCandidate.equals.
        if (event.state == CandidateState.Failed || event.state == CandidateState.Closed) {
            log.debug(Strings.format("Relayed candidate {0} is {1}.", event.candidate.toString(), event.state.toString()));
            synchronized (gatherer.lock) {
                gatherer.localCandidates.remove(event.candidate);
            }
        }
    }

    public void close() {
        // The state is set first, so a resend that fires during close returns without sending.
        state = GatheringState.Closed;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }
}
