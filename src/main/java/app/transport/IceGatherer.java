/*
 * Gathers one component's local ICE candidates and tracks when gathering is done. start opens an
 * IceManager UDP socket per local address and turns each socket into a host candidate. It then
 * resolves every configured server and hands each to a callback, while managers send binding
 * requests that report back through serverRequestCompleted. completeIfDone moves the state to
 * Complete once every server is resolved and no request is pending. Each new candidate passes
 * through processLocalCandidate, which drops duplicates and fans it out to the candidate handlers
 * and attached transports; STUN and data from the sockets fan out to the same transports.
 */
package app.transport;

import app.stun.BindingRequest;
import fm.lanvozo.IAction1;
import fm.lanvozo.IAction2;
import fm.lanvozo.ILog;
import fm.lanvozo.IceServer;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Gathers a component's local ICE candidates (RFC 8445 5.1.1): a host candidate on a UDP socket of each local
 * address, and a server reflexive one from each STUN server; raises each candidate and its state.
 */
public class IceGatherer {
    public static ILog log = new Logger("fm.lanvozo.IceGatherer");

    public Object lock;
    public TaskScheduler scheduler;
    public String id;
    /** The same value as id. */
    public String name;
    public IceGatherOptions options;
    public RemoteIceParameters identity;
    public ProtocolKind protocol;
    /**
     * Moves from New to Gathering, then to Complete or Failed, and through Closing to Closed on
     * close; setState raises each change once.
     */
    public GatheringState state = GatheringState.New;
    public fm.lanvozo.Error error;
    public boolean gracefulShutdown;
    public boolean closing;
    public boolean rtcpMuxed;
    /** The gatherer of the other component, which takes the TCP sockets opened to TURN servers. */
    public IceGatherer relatedGatherer;
    /** The gatherer refreshed when this one starts gathering. */
    public IceGatherer linkedGatherer;
    /** The addresses host candidates are gathered on; when left empty, start takes the machine's. */
    public String[] localAddresses = new String[0];
    public ArrayList<StreamSocket> sockets = new ArrayList<StreamSocket>();
    public ArrayList<ServerSockets> serverSockets = new ArrayList<ServerSockets>();
    /**
     * Counts the TCP sockets opened by tryOpenSockets; close resets it to zero.
     */
    public int openSocketCount;
    public ArrayList<IceManager> managers = new ArrayList<IceManager>();
    /**
     * processLocalCandidate keeps this list free of duplicates by IceCandidate.equals (protocol,
     * address, port); getLocalCandidates hands out a copy.
     */
    public ArrayList<IceCandidate> localCandidates = new ArrayList<IceCandidate>();
    public ArrayList<Dispatcher2> transports = new ArrayList<Dispatcher2>();
    public ArrayList<IAction1> stateChangeHandlers = new ArrayList<IAction1>();
    public GathererStateChangeEvent stateChangeEvent;
    public ArrayList<IAction2> localCandidateHandlers = new ArrayList<IAction2>();
    /**
     * start sets serverCount, resolveCompleted raises serversResolved, and each binding request
     * sent in gatherFromServer adds to pendingServerRequests until serverRequestCompleted takes it
     * back; completeIfDone compares the three.
     */
    public int serverCount;
    public int serversResolved;
    public int pendingServerRequests;

    public IceGatherer(Object lock, TaskScheduler scheduler, IceGatherOptions options, RemoteIceParameters identity, ProtocolKind protocol) {
        this.lock = lock;
        this.scheduler = scheduler;
        this.options = options;
        this.identity = identity;
        this.protocol = protocol;
        this.id = IdGenerator2.generateId();
        this.name = this.id;
    }

    public IceCandidate[] getLocalCandidates() {
        synchronized (lock) {
            // Returns a copy, so callers can iterate it while candidates are still being added.
            return localCandidates.toArray(new IceCandidate[0]);
        }
    }

    public void setState(GatheringState state) {
        synchronized (lock) {
            // Setting the current state again raises nothing, so each distinct change fires once.
            if (this.state == state) {
                return;
            }
            this.state = state;
        }
        // When stateChangeEvent is set, only it is raised and the handler list is skipped.
        if (stateChangeEvent != null) {
            stateChangeEvent.invoke(this);
        } else {
            ArrayList<IAction1> handlers;
            synchronized (lock) {
                // Handlers run on a copy taken under the lock, so a handler may add or remove
                // handlers without disturbing the loop.
                handlers = new ArrayList<IAction1>(stateChangeHandlers);
            }
            for (IAction1 handler : handlers) {
                handler.invoke(this);
            }
        }
    }

    /** Opens a UDP socket on each local address (host candidates), then asks each STUN server. */
    public void start() {
        synchronized (lock) {
            // Only a New gatherer starts; later calls, and refresh on a started gatherer, do
            // nothing.
            if (state != GatheringState.New) {
                return;
            }
            setState(GatheringState.Gathering);
            // An empty address list is filled once with the machine's addresses and kept for
            // later.
            if (localAddresses.length == 0) {
                localAddresses = findLocalAddresses();
            }
            // Under the Relay policy no host socket is opened, so managers stays empty and the
            // check below ends in Failed.
            if (options.transport != IceTransportPolicy.Relay) {
                for (String address : localAddresses) {
                    IceManager manager = new IceManager(this, address);
                    if (manager.open()) {
                        managers.add(manager);
                        IceCandidate host = new IceCandidate(lock, IdGenerator2.generateId(), CandidateProtocol.Udp, address, manager.localPort,
                                CandidateType.Host, null, -1);
                        host.socketManager = manager;
                        manager.hostCandidate = host;
                        // Local preference falls by one per opened socket, and the component is 2
                        // for RTCP and 1 otherwise. The first RTP socket gets (126 << 24) + (65534
                        // << 8) + 255 = 2130706175.
                        host.priority = IceCandidate.computePriority(CandidateType.Host, 65535 - managers.size(), protocol == ProtocolKind.Rtcp ? 2 : 1);
                        processLocalCandidate(this, host);
                    }
                }
            }
            // Without any socket nothing can be gathered, so the error is kept and the state fails
            // before any server is asked.
            if (managers.isEmpty()) {
                error = new fm.lanvozo.Error(ErrorCode.SocketClosed, new Exception("Could not open a socket on any local address."));
                setState(GatheringState.Failed);
                return;
            }
            // With no servers, serverCount is zero and allServersResolved is true at once, so
            // completeIfDone below can move straight to Complete.
            IceServer[] servers = options.iceServers == null ? new IceServer[0] : options.iceServers;
            serverCount = servers.length;
            for (IceServer server : servers) {
                DnsResolveCallback callback = new DnsResolveCallback(this);
                String[] ips;
                try {
                    // Resolution runs on this thread while the lock is held; a name that fails to
                    // resolve gives an empty address list, which is still passed to the callback.
                    InetAddress[] resolved = InetAddress.getAllByName(server.getHost());
                    ips = new String[resolved.length];
                    for (int i = 0; i < resolved.length; i++) {
                        ips[i] = resolved[i].getHostAddress();
                    }
                } catch (Exception ex) {
                    ips = new String[0];
                }
                callback.invoke(ips, server);
            }
            // Checks for completion once every server has been handed to its callback.
            completeIfDone();
        }
    }

    /**
     * Returns the addresses of interfaces that are up, skipping link-local ones. Loopback
     * addresses come back only when no other address exists, so a machine with a LAN address
     * returns just that. A failure to list interfaces is logged and returns whatever was
     * collected, possibly nothing.
     */
    static String[] findLocalAddresses() {
        ArrayList<String> addresses = new ArrayList<String>();
        ArrayList<String> loopback = new ArrayList<String>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLinkLocalAddress()) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    (address.isLoopbackAddress() ? loopback : addresses).add(text);
                }
            }
        } catch (Exception ex) {
            log.warn("Could not list the local network interfaces.", ex);
        }
        return (addresses.isEmpty() ? loopback : addresses).toArray(new String[0]);
    }

    /** Asks a STUN server, from each host socket, for the address it sees (a server reflexive candidate). */
    public void gatherFromServer(IceServer server, String[] localAddresses) {
        // Servers whose URL starts with turn are skipped with a warning and add no pending
        // request.
        if (server.url != null && server.url.startsWith("turn")) {
            log.warn(Strings.format("Relayed candidates from {0} are not gathered.", server.url));
            return;
        }
        String[] serverAddresses = server.addresses == null ? new String[0] : server.addresses;
        for (IceManager manager : managers) {
            for (String address : serverAddresses) {
                // Pairs IPv6 with IPv6 and IPv4 with IPv4 by checking for a colon. Each manager
                // sends only to the first server address of its own family, then breaks; a manager
                // with no matching family sends nothing.
                if ((address.indexOf(':') >= 0) == (manager.localAddress.indexOf(':') >= 0)) {
                    // Each request sent adds one pending request, which serverRequestCompleted
                    // takes back once the request is answered or times out.
                    pendingServerRequests++;
                    manager.sendServerBinding(new BindingRequest(), new ServerAddress(address, server.getPort()));
                    break;
                }
            }
        }
    }

    /** One server's addresses are resolved (or could not be). */
    public void resolveCompleted() {
        synchronized (lock) {
            serversResolved++;
            completeIfDone();
        }
    }

    /** A server request was answered or timed out. */
    public void serverRequestCompleted() {
        synchronized (lock) {
            pendingServerRequests--;
            completeIfDone();
        }
    }

    public boolean allServersResolved() {
        // Uses >= so that extra resolve reports still count as done.
        return serversResolved >= serverCount;
    }

    private void completeIfDone() {
        // Only a Gathering gatherer completes; once it is Failed, Closing or Closed, late answers
        // leave the state alone.
        if (state == GatheringState.Gathering && allServersResolved() && pendingServerRequests <= 0) {
            setState(GatheringState.Complete);
        }
    }

    /** Opens a TCP socket to a TURN server's address; false when it can't be reached. */
    public boolean tryOpenSockets(IceServer server, String address, Map<String, String> config, ValueHolder3<StreamSocket[]> local,
                                  ValueHolder3<StreamSocket[]> remote) {
        StreamSocket socket = new StreamSocket(address, server.getPort());
        // Waits up to options.gatherTimeout for the connection; a failed open leaves
        // openSocketCount unchanged.
        if (!socket.open(options.gatherTimeout)) {
            return false;
        }
        openSocketCount++;
        // Only the local side gets a socket; remote is cleared to null.
        local.value = new StreamSocket[]{socket};
        remote.value = null;
        return true;
    }

    public void addServerSockets(ServerSockets sockets) {
        synchronized (lock) {
            serverSockets.add(sockets);
        }
    }

    /** Keeps a new local candidate and raises it to the candidate handlers and the transports. */
    public static void processLocalCandidate(IceGatherer gatherer, IceCandidate candidate) {
        ArrayList<IAction2> handlers;
        Dispatcher2[] transports;
        synchronized (gatherer.lock) {
            // A candidate equal by protocol, address and port is dropped, so a reflexive candidate
            // repeating an existing one is not raised twice.
            if (gatherer.localCandidates.contains(candidate)) {
                return;
            }
            gatherer.localCandidates.add(candidate);
            // Handlers and transports are called on snapshots taken under the lock, so registering
            // or removing during the calls doesn't disturb the loops.
            handlers = new ArrayList<IAction2>(gatherer.localCandidateHandlers);
            transports = gatherer.transports.toArray(new Dispatcher2[0]);
        }
        for (IAction2 handler : handlers) {
            handler.invoke(gatherer, candidate);
        }
        for (Dispatcher2 transport : transports) {
            transport.addLocalCandidate(candidate);
        }
    }

    /** A STUN message from a peer on one of the candidates' sockets goes to the transports checking on it. */
    public void processStunMessage(app.stun.StunMessage message, IceCandidate local, String address, int port) {
        // Iterates a copy of transports, so a transport added or removed during dispatch doesn't
        // break the loop.
        for (Dispatcher2 transport : transports.toArray(new Dispatcher2[0])) {
            transport.processStunMessage(message, local, address, port);
        }
    }

    /** A peer's STUN request from a remote candidate, on the local transport it arrived on. */
    public static void processStunRequest(IceGatherer gatherer, app.stun.StunMessage message, IceCandidate remote, TransportInfo local) {
        // Takes the remote candidate's address and port and the local transport's candidate before
        // passing the message on.
        gatherer.processStunMessage(message, local.localCandidate, remote.address, remote.port);
    }

    /** Data from a remote candidate that is not STUN: for the transports. */
    public static void processReceivedData(IceGatherer gatherer, Frame data, IceCandidate remote, ReceiveContext context) {
        // Only the data is passed on; the remote candidate and the receive context are not used.
        gatherer.processData(data);
    }

    public void processData(Frame data) {
        for (Dispatcher2 transport : transports.toArray(new Dispatcher2[0])) {
            transport.processData(data);
        }
    }

    public void addOnLocalCandidate(IdentifiedAction2 handler) {
        synchronized (lock) {
            localCandidateHandlers.add(handler);
        }
    }

    public void addCandidateListener(IdentifiedAction2 handler) {
        addOnLocalCandidate(handler);
    }

    public void removeOnLocalCandidate(IdentifiedAction2 handler) {
        synchronized (lock) {
            // Removes by handler.getId() rather than by instance, so another object carrying the
            // same id removes it too.
            Dispatcher2.removeById(localCandidateHandlers, handler.getId());
        }
    }

    public void addShutdownListener(final Callback handler) {
        // Wraps the callback as a local-candidate handler that carries the callback's own id, so
        // removeOnLocalCandidate with that id takes it out again.
        addOnLocalCandidate(new IdentifiedAction2() {
            @Override
            public void invoke(Object gatherer, Object candidate) {
                handler.invoke(gatherer, candidate);
            }

            @Override
            public String getId() {
                return handler.getId();
            }
        });
    }

    public void addStateListener(ActionCallback handler) {
        synchronized (lock) {
            stateChangeHandlers.add(handler);
        }
    }

    public void removeOnStateChange(ActionCallback handler) {
        synchronized (lock) {
            Dispatcher2.removeById(stateChangeHandlers, handler.getId());
        }
    }

    /** Starts a linked gatherer that has not started yet. */
    public void refresh() {
        // A gatherer that has already started or closed is left as it is.
        if (state == GatheringState.New) {
            start();
        }
    }

    /** A graceful stop: the gatherer closes. */
    public void stop() {
        // Marks the shutdown as graceful before closing; close does the same work either way.
        gracefulShutdown = true;
        close();
    }

    /** Closes the sockets; false when already closed. */
    public boolean close() {
        synchronized (lock) {
            // Only a Closed gatherer returns false; Closing is raised first so handlers see the
            // shutdown begin.
            if (state == GatheringState.Closed) {
                return false;
            }
            closing = true;
            setState(GatheringState.Closing);
            // Closing each manager's socket also ends its receive thread.
            for (IceManager manager : managers) {
                manager.close();
            }
            managers.clear();
            for (StreamSocket socket : sockets) {
                socket.close();
            }
            sockets.clear();
            openSocketCount = 0;
        }
        // Closed is set after the lock block, ending the Closing-to-Closed sequence.
        setState(GatheringState.Closed);
        return true;
    }
}
