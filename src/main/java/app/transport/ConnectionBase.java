package app.transport;

import fm.lanvozo.Error;
import fm.lanvozo.Future;
import fm.lanvozo.IAction1;
import fm.lanvozo.IAction2;
import fm.lanvozo.IceServer;
import fm.lanvozo.Promise;

import java.util.ArrayList;

/**
 * Base of a peer connection: its id, its state and the listeners of its state, of its local and remote ICE
 * candidates and of its candidate pairs, its ICE servers, and the offer/answer steps (create a description,
 * set the local one, set the remote one) that the peer connection (Connection2) carries out.
 */
public abstract class ConnectionBase {
    /** The connection's id (the logs' tag). */
    public final String id = IdGenerator2.generateId();
    public final Object owner;

    /** Guards the timers and the transports' state handlers. */
    public final Object syncRoot = new Object();
    /** Guards the state and the negotiation. */
    public final Object lock = new Object();
    /** Guards the session descriptions. */
    public final Object sessionLock = new Object();

    private ConnectionStatus state = ConnectionStatus.New;
    /** The error the connection failed with, stored before fail() runs. */
    public Error error;
    public IceServer[] iceServers = new IceServer[0];
    /** Whether local candidates are signalled as they are found (not only in the description). */
    public boolean trickleIce = true;
    /** The bundle policy (how the streams share transports). */
    public EnabledState bundleSetting = EnabledState.Balanced;
    /** Where the offer/answer exchange stands. */
    public SignalingState signalingState = SignalingState.Stable;
    /** How long (ms) the connection may take to connect, and whether that time counts from Initializing
     * (else from Connecting). */
    public int connectionTimeout = 30000;
    public boolean startTimeoutOnInitialize;

    /** State listeners, run by stateChangeDispatcher. */
    public final ArrayList<IAction1<ConnectionBase>> listeners = new ArrayList<>();
    public IAction1<ConnectionBase> stateChangeDispatcher;
    /** Local candidate listeners, run by localCandidateDispatcher. */
    public final ArrayList<IAction2> localCandidateListeners = new ArrayList<>();
    public IAction2 localCandidateDispatcher;
    /** Remote candidate listeners, run by remoteCandidateDispatcher. */
    public final ArrayList<IAction2<ConnectionBase, IceMediaEntry>> remoteCandidateListeners = new ArrayList<>();
    public IAction2<ConnectionBase, IceMediaEntry> remoteCandidateDispatcher;
    /** Candidate pair listeners, run by pairDispatcher. */
    public final ArrayList<IAction2> pairListeners = new ArrayList<>();
    public IAction2 pairDispatcher;

    protected ConnectionBase(Object owner) {
        this.owner = owner;
    }

    /** Whether the connection is closing or failing, or has closed or failed. */
    public boolean isShuttingDown() {
        ConnectionStatus current = getState();
        return current == ConnectionStatus.Closing || current == ConnectionStatus.Closed
                || current == ConnectionStatus.Failing || current == ConnectionStatus.Failed;
    }

    public ConnectionStatus getState() {
        synchronized (lock) {
            return state;
        }
    }

    /**
     * Moves to newState, recording error with it; false when the connection is already there or already
     * closed or failed.
     */
    public boolean setState(ConnectionStatus newState, Error error) {
        synchronized (lock) {
            if (state == newState || state == ConnectionStatus.Closed || state == ConnectionStatus.Failed) {
                return false;
            }
            state = newState;
            if (error != null) {
                this.error = error;
            }
        }
        onStateChanged();
        return true;
    }

    /**
     * Tells the state listeners; subclasses add what a state brings. On Connecting, the local
     * candidates held back until then are signalled (when they are trickled).
     */
    public void onStateChanged() {
        if (stateChangeDispatcher != null) {
            stateChangeDispatcher.invoke(this);
        }
        if (trickleIce && getState() == ConnectionStatus.Connecting) {
            flushQueuedActions();
        }
    }

    public void addOnStateChange(IAction1<ConnectionBase> listener) {
        synchronized (listeners) {
            if (stateChangeDispatcher == null) {
                stateChangeDispatcher = new ListenerDispatcher2(this);
            }
            listeners.add(listener);
        }
    }

    public void removeOnStateChange(IAction1<ConnectionBase> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addOnLocalCandidate(IAction2 listener) {
        if (localCandidateDispatcher == null) {
            localCandidateDispatcher = new PairEventDispatcher2(this);
        }
        localCandidateListeners.add(listener);
    }

    /** Removes the listener, or the one that has the same id. */
    public void removeOnLocalCandidate(IAction2 listener) {
        removeListener(localCandidateListeners, listener);
    }

    public void addOnRemoteCandidate(IAction2<ConnectionBase, IceMediaEntry> listener) {
        if (remoteCandidateDispatcher == null) {
            remoteCandidateDispatcher = new ListenerDispatcher3(this);
        }
        remoteCandidateListeners.add(listener);
    }

    public void removeOnRemoteCandidate(IAction2 listener) {
        removeListener(remoteCandidateListeners, listener);
    }

    private static void removeListener(ArrayList<?> list, Object listener) {
        if (!list.remove(listener) && listener instanceof IdentifiedAction2) {
            String key = ((IdentifiedAction2<?, ?>) listener).getId();
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                if (item instanceof IdentifiedAction2 && key.equals(((IdentifiedAction2<?, ?>) item).getId())) {
                    list.remove(i);
                    return;
                }
            }
        }
    }

    /** A local candidate was found: the local candidate listeners hear it. */
    public void raiseLocalCandidate(IceMediaEntry entry) {
        if (localCandidateDispatcher != null) {
            localCandidateDispatcher.invoke(this, entry);
        }
    }

    public void setSignalingState(SignalingState state) {
        synchronized (sessionLock) {
            this.signalingState = state;
        }
    }

    public void setIceServers(IceServer[] servers) {
        this.iceServers = servers == null ? new IceServer[0] : servers;
    }

    public void setBundlePolicy(EnabledState policy) {
        this.bundleSetting = policy;
    }

    /** Fails the connection with the error stored before. */
    public void fail() {
        setState(ConnectionStatus.Failing, error);
        closeTransports();
        setState(ConnectionStatus.Failed, error);
    }

    /** Closes the connection. */
    public boolean close() {
        if (!setState(ConnectionStatus.Closing, null)) {
            return false;
        }
        closeTransports();
        setState(ConnectionStatus.Closed, null);
        return true;
    }

    /** Creates the offer of the connection's streams. */
    public Future<Response2> createOffer() {
        Promise<Response2> promise = new Promise<>();
        try {
            renegotiate(promise);
        } catch (Exception ex) {
            promise.reject(ex);
        }
        return promise;
    }

    /** Creates the answer to the remote offer. */
    public Future<Response2> createAnswer() {
        Promise<Response2> promise = new Promise<>();
        try {
            sendDescription(promise);
        } catch (Exception ex) {
            promise.reject(ex);
        }
        return promise;
    }

    public Future<Response2> setLocalDescription(Response2 description) {
        Promise<Response2> promise = new Promise<>();
        offerAsync(promise, description);
        return promise;
    }

    public Future<Response2> setRemoteDescription(Response2 description) {
        Promise<Response2> promise = new Promise<>();
        answerAsync(promise, description);
        return promise;
    }

    public abstract boolean renegotiate(Promise promise);

    public abstract void sendDescription(Promise<Response2> promise);

    public abstract void offerAsync(Promise promise, Response2 description);

    public abstract void answerAsync(Promise promise, Response2 description);

    /** Checks a description before it is applied: null when it can be, else the error to fail with. */
    public Error applySessionDescription(Response2 description, boolean local) {
        if (description == null || description.sdpMessage == null) {
            return new Error(local ? ErrorCode.LocalDescriptionError : ErrorCode.RemoteDescriptionError,
                    new Exception((local ? "Local" : "Remote") + " description has no SDP message."));
        }
        return null;
    }

    public abstract void addRemoteCandidate(Promise promise, IceMediaEntry entry);

    public abstract void mapStreamIndex(IceMediaEntry entry);

    public abstract void setEnabledState(EnabledState enabledState);

    public abstract boolean closeTransports();

    public abstract void flushQueuedActions();

    public abstract Response2 getLocalDescription();

    public abstract Response2 getRemoteDescription();

    public abstract MediaStream2[] getStreams();

    public abstract ConnectionBase asSessionBase();

    /** The streams of the session and the descriptions exchanged for them. */
    public abstract MediaStreamSet<?, ?, ?, ?, ?> getSessionState();
}
