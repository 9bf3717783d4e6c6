package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;
import java.util.UUID;

/**
 * An SCTP association over the DTLS transport of a connection entry. It holds its settings
 * (stream counts and the timeout the connection hands in) and its state, and raises each state
 * change to its state listeners.
 */
public class SctpTransport {
    public final Object syncRoot;
    public final TaskScheduler scheduler;
    public ConnectionEntry connectionEntry;
    public final ConnectionEntry bottomEntry;
    public final int outboundStreams;
    public final int inboundStreams;
    public final long timeout;

    public final String id = UUID.randomUUID().toString().replace("-", "");
    /** The key data streams are registered under; the same as the id. */
    public final String key = id;

    public SocketState state = SocketState.New;
    public fm.lanvozo.Error error;

    public SctpStateDispatcher stateDispatcher;
    public final ArrayList<IAction1> stateListeners = new ArrayList<IAction1>();

    public SctpTransport(Object syncRoot, TaskScheduler scheduler, ConnectionEntry topEntry, ConnectionEntry bottomEntry,
                         int outboundStreams, int inboundStreams, long timeout) {
        this.syncRoot = syncRoot;
        this.scheduler = scheduler;
        this.connectionEntry = topEntry;
        this.bottomEntry = bottomEntry;
        this.outboundStreams = outboundStreams;
        this.inboundStreams = inboundStreams;
        this.timeout = timeout;
    }

    public SocketState getState() {
        return state;
    }

    public void addListener(IAction1 listener) {
        addStateListener(listener);
    }

    public void addStateChangeListener(IAction1 listener) {
        addStateListener(listener);
    }

    public void addStateListener(IAction1 listener) {
        synchronized (stateListeners) {
            if (stateDispatcher == null) {
                stateDispatcher = new SctpStateDispatcher(this);
            }
            stateListeners.add(listener);
        }
    }

    /** Removes the state listener, or the one with the same id. */
    public void removeStateListener(IAction1 listener) {
        synchronized (stateListeners) {
            if (!stateListeners.remove(listener) && listener instanceof ActionCallback) {
                IAction1 same = Enums.findById(stateListeners, ((ActionCallback<?>) listener).getId());
                if (same != null) {
                    stateListeners.remove(same);
                }
            }
        }
    }

    /** Starts the association: New moves to Connecting. */
    public void start() {
        synchronized (syncRoot) {
            if (state == SocketState.New) {
                setState(SocketState.Connecting);
            }
        }
    }

    /** Shuts the association down: Closing, then Closed. */
    public void stop() {
        synchronized (syncRoot) {
            if (state == SocketState.Closed || state == SocketState.Failed) {
                return;
            }
            setState(SocketState.Closing);
            setState(SocketState.Closed);
        }
    }

    public void setState(SocketState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        SctpStateDispatcher dispatcher = stateDispatcher;
        if (dispatcher != null) {
            dispatcher.invoke(this);
        }
    }
}
