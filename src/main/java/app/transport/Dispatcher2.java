/*
 * Runs ICE connectivity checks for one component and keeps the pair that gets through. The
 * gatherer's local candidates and the remote candidates are paired onto the check list. A periodic
 * timer retransmits unanswered checks and sends one new check per tick. Incoming STUN requests are
 * answered, and incoming responses mark the matching pair Succeeded. When a succeeded pair
 * outranks the current one it becomes the active pair, which starts the keep-alive timer, raises
 * the pair change and moves the state to Connected. start must run before any check is sent.
 * Mutable state is guarded by the caller's lock, which the check list and active-pair set share.
 */
package app.transport;

import app.stun.BindingRequest;
import app.stun.FingerprintAttribute;
import app.stun.MessageIntegrityAttribute;
import app.stun.UsernameAttribute;
import app.stun.ice.PriorityAttribute;
import app.stun.ice.UseCandidateAttribute;
import app.stun.BindingResponse;
import app.stun.StunMessage;
import app.stun.XorMappedAddressAttribute;
import fm.lanvozo.IAction1;
import fm.lanvozo.IAction2;
import fm.lanvozo.ILog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ICE transport (RFC 8445): pairs the gatherer's local candidates with the remote ones, runs the
 * connectivity checks of its check list on a timer, picks the active pair and keeps it alive. IceTransport is
 * the name the connection builds it under.
 */
public class Dispatcher2 {
    public static ILog log = new Logger("fm.lanvozo.IceTransport");
    /**
     * Gap between resends of an unanswered check, measured in TaskScheduler.now() differences;
     * with runCheck ticking every 50 or less, a resend lands within one tick of the gap running
     * out.
     */
    public static final int RetransmitInterval = 250;
    /**
     * Once a check's attempts reach this count, the next overdue tick fails the pair instead of
     * resending. If attempts starts at zero, that is eight resends and failure about 9 × 250 =
     * 2250 after the first send.
     */
    public static final int MaxCheckAttempts = 8;

    /** The remote candidates, as an array on demand. */
    public static class RemoteCandidates {
        public final ArrayList<IceCandidate> items = new ArrayList<IceCandidate>();

        /**
         * Returns a snapshot copy, so the pairing loops can iterate while candidates are added.
         */
        public IceCandidate[] getAll() {
            synchronized (items) {
                return items.toArray(new IceCandidate[0]);
            }
        }

        public void add(IceCandidate candidate) {
            synchronized (items) {
                items.add(candidate);
            }
        }
    }

    /**
     * The shared monitor; the constructor hands it to activePairs and checkList, so the transport,
     * its check list and its active-pair set all synchronize on one object.
     */
    public Object lock;
    public String id;
    /** The same value as id. */
    public String name;
    public long connectionId;
    public TaskScheduler scheduler;
    public IceTransportOptions options;
    /**
     * Moves to Checking on start, Connected on a nominated pair, Disconnected when the active pair
     * fails, Failed when all checks fail, and Closed on close; isClosed treats Closed and Failed
     * alike.
     */
    public IceState state = IceState.New;
    public fm.lanvozo.Error error;
    /**
     * Set by close. runCheck stops as soon as it is set, even before the state reaches Closed.
     */
    public boolean closing;
    public boolean shutdown;
    public boolean enabled = true;
    /** True while the transport is connected and keeps its active pairs alive. */
    public boolean active;
    /** True once the remote parameters are set (start): remote candidates are then paired at once. */
    public boolean remoteSet;
    /**
     * Taken from the role in start; the controlling side adds USE-CANDIDATE to each check and
     * nominates pairs that succeed.
     */
    public boolean controlling;
    public NegotiationMode4 requirement;
    public ProtocolKind component = ProtocolKind.Rtp;
    public IceGatherer gatherer;
    public RemoteIceParameters remoteParameters;
    public CandidatePair activeCandidatePair;
    /**
     * The pair chosen by a state or priority change; processNominatedPair copies it into
     * activeCandidatePair, and a pair equal to the active one is ignored there.
     */
    public CandidatePair selectedPair;
    /**
     * Also receives peer reflexive candidates learned from incoming checks whose source was not
     * yet known.
     */
    public RemoteCandidates candidates = new RemoteCandidates();
    /** The local candidates. */
    public ArrayList<IceCandidate> peers = new ArrayList<IceCandidate>();
    /**
     * Only processNominatedPair adds to it here, and it removes the previous active pair first, so
     * this class keeps at most the current active pair in it.
     */
    public TransportArrayAllocator activePairs;
    public TransactionQueue checkList;
    public ArrayList<IAction2> handlers = new ArrayList<IAction2>();
    /**
     * The same list object as handlers, so a handler added under either name is called on a pair
     * change.
     */
    public ArrayList<IAction2> activePairChangeHandlers = handlers;
    public ArrayList<IAction1> actionListeners = new ArrayList<IAction1>();
    /**
     * The same list object as actionListeners.
     */
    public ArrayList<IAction1> stateChangeHandlers = actionListeners;
    /**
     * When set, setState raises only this event and the handler list is skipped;
     * activePairChangeEvent works the same way in processNominatedPair.
     */
    public IceTransportStateChangeEvent stateChangeEvent;
    public ActivePairChangeEvent activePairChangeEvent;
    /** Receives the application data (DTLS, RTP) arriving on the active pair. */
    public ArrayList<IAction1> dataHandlers = new ArrayList<IAction1>();
    /**
     * Guarded by its own monitor, separate from lock, so it can be read while the transport lock
     * is held by another thread.
     */
    public HashMap<String, Object> dynamicValues = new HashMap<String, Object>();
    /**
     * Scheduled by start with an interval of at most 50, and unscheduled on failure and in close.
     */
    public TrackedEvent checkTimer;
    /**
     * Created once, on the first nomination. Later changes of the active pair reuse the timer
     * already running.
     */
    public TrackedEvent keepAliveTimer;

    /**
     * Nothing runs until start. The check list and the active-pair set are built on the caller's
     * lock so they share the transport's monitor.
     */
    public Dispatcher2(Object lock, long connectionId, TaskScheduler scheduler, IceTransportOptions options) {
        this.lock = lock;
        this.connectionId = connectionId;
        this.scheduler = scheduler;
        this.options = options;
        this.id = IdGenerator2.generateId();
        this.name = this.id;
        this.activePairs = new TransportArrayAllocator(lock);
        this.checkList = new TransactionQueue(lock);
    }

    public void setRequirement(NegotiationMode4 requirement) {
        this.requirement = requirement;
    }

    public Object getDynamicValue(String key) {
        synchronized (dynamicValues) {
            return dynamicValues.get(key);
        }
    }

    public void setDynamicValue(String key, Object value) {
        synchronized (dynamicValues) {
            dynamicValues.put(key, value);
        }
    }

    /**
     * Counting Failed as closed makes checkPair, runCheck and processStunMessage ignore a failed
     * transport as well as a closed one.
     */
    public boolean isClosed() {
        return state == IceState.Closed || state == IceState.Failed;
    }

    /**
     * A repeated state is dropped under the lock, so handlers hear each change once. Handlers run
     * after the monitor block, but start, runCheck and processCandidatePairStateChange call this
     * while they still hold lock, so in those cases handlers run under it.
     */
    public void setState(IceState state) {
        synchronized (lock) {
            if (this.state == state) {
                return;
            }
            this.state = state;
        }
        log.debug(Strings.format("IceTransport {0} is {1}.", id, state.toString()));
        if (stateChangeEvent != null) {
            stateChangeEvent.invoke(this);
        } else {
            // A copy is iterated, so a handler may remove itself without disturbing the loop.
            for (IAction1 handler : new ArrayList<IAction1>(stateChangeHandlers)) {
                handler.invoke(this);
            }
        }
    }

    /** Starts the checks: the gatherer's candidates against the remote ones, as the given role. */
    public void start(IceGatherer gatherer, RemoteIceParameters remoteParameters, IceRole role, long connectionId) {
        synchronized (lock) {
            this.gatherer = gatherer;
            this.component = gatherer.protocol;
            this.remoteParameters = remoteParameters;
            // Any role other than Controlling makes this side controlled.
            this.controlling = role == IceRole.Controlling;
            this.remoteSet = true;
            // Registers with the gatherer; close removes this transport again.
            gatherer.transports.add(this);
            // Each local candidate is paired with every remote candidate queued before start.
            for (IceCandidate local : gatherer.getLocalCandidates()) {
                addLocalCandidate(local);
            }
            setState(IceState.Checking);
            // With no options or a keepAliveInterval of zero or less, the check timer uses 50;
            // otherwise it uses the smaller of the two, so 20 gives 20 and 15000 gives 50.
            int interval = options == null || options.keepAliveInterval <= 0 ? 50 : Math.min(options.keepAliveInterval, 50);
            checkTimer = new TrackedEvent(new ActionCallback() {
                @Override
                public void invoke(Object event) {
                    runCheck();
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.IceTransport.processCheckTimer";
                }
            }, interval, interval, -1, -1);
            scheduler.schedule(checkTimer);
        }
    }

    /** A remote candidate: queued until start, then paired with every local one. */
    public void addCandidate(IceCandidate remote) {
        synchronized (lock) {
            candidates.add(remote);
            if (remoteSet) {
                for (IceCandidate local : peers) {
                    checkPair(local, remote);
                }
            }
        }
    }

    public void addLocalCandidate(IceCandidate local) {
        synchronized (lock) {
            // A local candidate already held is ignored, so a second report of it creates no new
            // pairs.
            if (peers.contains(local)) {
                return;
            }
            peers.add(local);
            for (IceCandidate remote : candidates.getAll()) {
                checkPair(local, remote);
            }
        }
    }

    /** Puts the pair of the two candidates on the check list, when they can reach each other. */
    public void checkPair(IceCandidate local, IceCandidate remote) {
        // Pairs need the same protocol and a transport that is still open. Under RelayOnly, only
        // relayed local candidates are used.
        if (local.protocol != remote.protocol || isClosed()) {
            return;
        }
        if (options != null && options.candidateMode == CandidateMode.RelayOnly && local.type != CandidateType.Relayed) {
            return;
        }
        // Compares address families by the presence of a colon: an IPv4 dotted address has none
        // and an IPv6 address has one, so a mixed pair is skipped.
        if ((local.address.indexOf(':') >= 0) != (remote.address.indexOf(':') >= 0)) {
            return;
        }
        checkList.addCandidate(new CandidatePair(this, local, remote));
    }

    /** Sends the next waiting check (RFC 8445 6.1.4.2); fails the transport when every pair failed. */
    public void runCheck() {
        CandidatePair pair;
        synchronized (lock) {
            if (isClosed() || closing) {
                return;
            }
            retransmitChecks();
            pair = checkList.nextWaiting();
            if (pair == null) {
                if (activeCandidatePair == null && checkList.getAllCandidates().length > 0 && !hasPendingPairs()) {
                    error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportStartError, new Exception("All ICE connectivity checks failed."));
                    scheduler.unschedule(checkTimer);
                    setState(IceState.Failed);
                    return;
                }
            } else {
                BindingRequest request = createCheck(pair);
                pair.request = request;
                // Records the send time, which retransmitChecks uses for resends and
                // processStunMessage uses for the round-trip time.
                pair.transaction = new CandidatePair.Transaction(new BindingCommand(request), TaskScheduler.now());
                pair.setState(CandidateState.InProgress);
                send(pair, request);
            }
        }
    }

    /** Resends each unanswered check every RetransmitInterval ms; a check unanswered MaxCheckAttempts times fails. */
    private void retransmitChecks() {
        // Only InProgress pairs with an outstanding request are considered. Each resend moves
        // sentAt forward, so the next resend waits a full interval again.
        long now = TaskScheduler.now();
        for (CandidatePair pair : checkList.getAllCandidates()) {
            CandidatePair.Transaction transaction = pair.transaction;
            if (pair.state != CandidateState.InProgress || pair.request == null || transaction == null
                    || now - transaction.sentAt < RetransmitInterval) {
                continue;
            }
            if (transaction.attempts >= MaxCheckAttempts) {
                pair.request = null;
                pair.setState(CandidateState.Failed);
            } else {
                transaction.attempts++;
                transaction.sentAt = now;
                send(pair, pair.request);
            }
        }
    }

    /**
     * A connectivity check (RFC 8445 7.1.1): USERNAME "remote:local", the PRIORITY of a peer reflexive candidate,
     * USE-CANDIDATE from the controlling side, MESSAGE-INTEGRITY with the remote password and FINGERPRINT.
     */
    public BindingRequest createCheck(CandidatePair pair) {
        BindingRequest request = new BindingRequest();
        RemoteIceParameters local = gatherer == null ? null : gatherer.identity;
        if (remoteParameters != null && local != null) {
            request.addAttribute(new UsernameAttribute(remoteParameters.usernameFragment + ":" + local.usernameFragment));
        }
        PriorityAttribute priority = new PriorityAttribute();
        // The local preference is bits 8–23 of the local priority. For a host priority of
        // 2130706431 (0x7EFFFFFF), shifting by 8 and masking gives 0xFFFF = 65535. The component
        // is 2 for RTCP and 1 otherwise.
        priority.value = IceCandidate.computePriority(CandidateType.PeerReflexive, (int) ((pair.localCandidate.priority >> 8) & 0xFFFF),
                component == ProtocolKind.Rtcp ? 2 : 1);
        request.addAttribute(priority);
        if (controlling) {
            request.addAttribute(new UseCandidateAttribute());
        }
        if (remoteParameters != null && remoteParameters.password != null) {
            request.addAttribute(new MessageIntegrityAttribute(Frame.wrap(remoteParameters.password.getBytes(StandardCharsets.UTF_8))));
        }
        request.addAttribute(new FingerprintAttribute());
        return request;
    }

    /**
     * True while any pair could still send a check or get an answer.
     */
    private boolean hasPendingPairs() {
        for (CandidatePair pair : checkList.getAllCandidates()) {
            if (pair.state == CandidateState.New || pair.state == CandidateState.Waiting || pair.state == CandidateState.InProgress) {
                return true;
            }
        }
        return false;
    }

    /** Sends a STUN message from the pair's local candidate to its remote one. */
    public void send(CandidatePair pair, StunMessage message) {
        // The buffer is sized from getLength before encoding, so the encoded message fills it
        // exactly.
        Frame buffer = Frame.allocate(message.getLength());
        message.encode(buffer);
        send(pair, buffer);
    }

    public void send(CandidatePair pair, Frame data) {
        // With no socket manager on the local candidate, the data is dropped without notice.
        IceManager manager = pair.localCandidate.socketManager;
        if (manager != null) {
            manager.send(data, pair.remoteCandidate.address, pair.remoteCandidate.port);
        }
    }

    /** Sends application data on the active pair; false when there is none. */
    public boolean send(Frame data) {
        CandidatePair pair = activeCandidatePair;
        if (pair == null) {
            return false;
        }
        send(pair, data);
        return true;
    }

    /**
     * A STUN message for this transport arrived on a local candidate: a check from the peer is answered (and
     * the pair is learned, as a peer reflexive candidate when new); a response completes the pair's check.
     */
    public void processStunMessage(StunMessage message, IceCandidate local, String address, int port) {
        synchronized (lock) {
            if (isClosed()) {
                return;
            }
            IceCandidate remote = null;
            for (IceCandidate candidate : candidates.getAll()) {
                if (candidate.port == port && candidate.address.equals(address) && candidate.protocol == local.protocol) {
                    remote = candidate;
                }
            }
            if (message instanceof BindingRequest) {
                RemoteIceParameters localParameters = gatherer == null ? null : gatherer.identity;
                MessageIntegrityAttribute integrity = message.getMessageIntegrity();
                if (integrity == null || localParameters == null
                        || !integrity.isValid(Frame.wrap(localParameters.password.getBytes(StandardCharsets.UTF_8)))) {
                    return;
                }
                BindingResponse response = new BindingResponse(message.transactionId, true);
                // XOR-MAPPED-ADDRESS reflects the source address and port that the request arrived
                // from.
                response.addAttribute(new XorMappedAddressAttribute(address, port, message.transactionId));
                if (localParameters != null) {
                    response.addAttribute(new MessageIntegrityAttribute(Frame.wrap(localParameters.password.getBytes(StandardCharsets.UTF_8))));
                }
                response.addAttribute(new FingerprintAttribute());
                Frame buffer = Frame.allocate(response.getLength());
                response.encode(buffer);
                local.socketManager.send(buffer, address, port);
                if (remote == null) {
                    // An unknown source becomes a peer reflexive candidate. addCandidate takes the
                    // same lock again, which is re-entrant, and pairs the new candidate with every
                    // local candidate.
                    remote = new IceCandidate(lock, IdGenerator2.generateId(), local.protocol, address, port, CandidateType.PeerReflexive, null, -1);
                    remote.priority = IceCandidate.computePriority(CandidateType.PeerReflexive, 65535, 1);
                    addCandidate(remote);
                }
                CandidatePair pair = checkList.findCandidate(local, remote);
                // A check from the peer on a pair whose own check failed queues it again (RFC 8445 7.3.1.4).
                if (pair != null && pair.state == CandidateState.Failed) {
                    checkList.updateCandidate(pair, false);
                }
            } else if (message instanceof BindingResponse && remote != null) {
                for (CandidatePair pair : checkList.getAllCandidates()) {
                    if (pair.request != null && pair.request.transactionId.contentEquals(message.transactionId)) {
                        if (pair.transaction != null) {
                            // Measured from sentAt, which is the latest resend, so a retransmitted
                            // check reports the time since its last send.
                            pair.roundTripTime = (int) (TaskScheduler.now() - pair.transaction.sentAt);
                        }
                        pair.request = null;
                        pair.setState(CandidateState.Succeeded);
                    }
                }
            }
        }
    }

    /** Application data that arrived on a local candidate for this transport. */
    public void processData(Frame data) {
        // Runs on a copy of the handler list and without lock.
        for (IAction1 handler : new ArrayList<IAction1>(dataHandlers)) {
            handler.invoke(data);
        }
    }

    /** A pair that succeeded is nominated (by the controlling side) and becomes the active pair. */
    public void processCandidatePairStateChange(CandidatePair pair) {
        synchronized (lock) {
            if (pair.state == CandidateState.Succeeded && !isClosed()) {
                if (activeCandidatePair == null || pair.priority > activeCandidatePair.priority) {
                    pair.setNominated(controlling);
                    selectedPair = pair;
                    processNominatedPair();
                }
            } else if (pair.state == CandidateState.Failed && pair == activeCandidatePair) {
                setState(IceState.Disconnected);
            }
        }
    }

    /**
     * Switches only between succeeded pairs, and only once an active pair exists; the first active
     * pair comes from processCandidatePairStateChange.
     */
    public static void processCandidatePairPriorityChange(Dispatcher2 transport, CandidatePair pair) {
        synchronized (transport.lock) {
            if (pair.state == CandidateState.Succeeded && transport.activeCandidatePair != null
                    && pair != transport.activeCandidatePair && pair.priority > transport.activeCandidatePair.priority) {
                transport.selectedPair = pair;
                transport.processNominatedPair();
            }
        }
    }

    /** Makes the selected pair the active one, raises the change and starts the keep-alives. */
    public void processNominatedPair() {
        CandidatePair pair;
        synchronized (lock) {
            pair = selectedPair;
            if (pair == null || pair == activeCandidatePair) {
                return;
            }
            if (activeCandidatePair != null) {
                activePairs.remove(activeCandidatePair);
            }
            activeCandidatePair = pair;
            activePairs.add(pair);
            active = true;
            if (keepAliveTimer == null) {
                int interval = options == null || options.keepAliveInterval <= 0 ? 15000 : options.keepAliveInterval;
                keepAliveTimer = new TrackedEvent(new KeepAliveDispatcher(this), interval, interval, -1, -1);
                scheduler.schedule(keepAliveTimer);
            }
        }
        if (activePairChangeEvent != null) {
            activePairChangeEvent.invoke(this, pair);
        } else {
            ArrayList<IAction2> copy;
            // Copied under the list's monitor, because addActiveCandidateListener locks the same
            // list.
            synchronized (handlers) {
                copy = new ArrayList<IAction2>(handlers);
            }
            for (IAction2 handler : copy) {
                handler.invoke(this, pair);
            }
        }
        setState(IceState.Connected);
    }

    public void removeOnStateChange(ActionCallback handler) {
        removeById(stateChangeHandlers, handler.getId());
    }

    public void removeOnActiveCandidatePairChange(IdentifiedAction2 handler) {
        removeById(handlers, handler.getId());
    }

    public void addActiveCandidateListener(IdentifiedAction2 handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    /**
     * Walks backwards so removals do not shift the items still to be visited, and removes every
     * match. Items that are neither ActionCallback nor IdentifiedAction2 have no id and are never
     * removed.
     */
    static void removeById(ArrayList<?> list, String id) {
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Object item = list.get(i);
                String itemId = item instanceof ActionCallback ? ((ActionCallback) item).getId()
                        : item instanceof IdentifiedAction2 ? ((IdentifiedAction2) item).getId() : null;
                if (id.equals(itemId)) {
                    list.remove(i);
                }
            }
        }
    }

    /** Stops checking; the transport closes. */
    public void stop() {
        shutdown = true;
        close();
    }

    public void shutdown() {
        stop();
    }

    /** Closes the check list and the timers; false when already closed. */
    public boolean close() {
        synchronized (lock) {
            if (state == IceState.Closed) {
                return false;
            }
            closing = true;
            active = false;
            if (checkTimer != null) {
                scheduler.unschedule(checkTimer);
            }
            if (keepAliveTimer != null) {
                scheduler.unschedule(keepAliveTimer);
            }
            checkList.clearAll();
            activePairs.clear();
            if (gatherer != null) {
                gatherer.transports.remove(this);
            }
        }
        setState(IceState.Closed);
        return true;
    }
}
