package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The reliable data transport of a data stream: it runs the data channels over an SCTP
 * transport. It holds the channels' initial states, its state (New, Opening, Connected,
 * Closing, Closed, Failed) and raises each state change to its state listeners.
 */
public class ReliableDataTransport {
    public final Object syncRoot;
    public final SctpTransport sctpTransport;
    public final ChannelStateChange[] channels;
    public final boolean flag;

    public final String id = UUID.randomUUID().toString().replace("-", "");
    /** The key data streams are registered under; the same as the id. */
    public final String key = id;

    public ReliableState state = ReliableState.New;
    public fm.lanvozo.Error error;
    /** Whether this side's DTLS role is Server, and whether the connection is the DTLS server. */
    public boolean isServer;
    public boolean isDtlsServer;

    public ReliableStateDispatcher stateDispatcher;
    public final ArrayList<IAction1> stateListeners = new ArrayList<IAction1>();

    public ReliableDataTransport(Object syncRoot, SctpTransport sctpTransport, ChannelStateChange[] channels, boolean flag) {
        this.syncRoot = syncRoot;
        this.sctpTransport = sctpTransport;
        this.channels = channels;
        this.flag = flag;
    }

    public void addListener(IAction1 listener) {
        synchronized (stateListeners) {
            if (stateDispatcher == null) {
                stateDispatcher = new ReliableStateDispatcher(this);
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

    public void removeStateChangeHandler(IAction1 listener) {
        removeStateListener(listener);
    }

    /** Opens the transport: New moves to Opening. */
    public void start() {
        synchronized (syncRoot) {
            if (state == ReliableState.New) {
                setState(ReliableState.Opening);
            }
        }
    }

    /** Called once the SCTP transport is connected: Opening (or New) moves to Connected. */
    public void startTransport(boolean isServer, boolean isDtlsServer) {
        synchronized (syncRoot) {
            this.isServer = isServer;
            this.isDtlsServer = isDtlsServer;
            if (state == ReliableState.New || state == ReliableState.Opening) {
                setState(ReliableState.Connected);
            }
        }
    }

    /** Closes the transport: Closing, then Closed. */
    public void stop() {
        synchronized (syncRoot) {
            if (state == ReliableState.Closed || state == ReliableState.Failed) {
                return;
            }
            setState(ReliableState.Closing);
            setState(ReliableState.Closed);
        }
    }

    public void setState(ReliableState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        ReliableStateDispatcher dispatcher = stateDispatcher;
        if (dispatcher != null) {
            dispatcher.invoke(this);
        }
    }
}
