package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The listener of a stream's RTP transport on its connection entry: the entry hands it the
 * stream's packets by media id. Its state changes go to the source's handlers and, through
 * stateDispatcher, to the connection's RTP listener handlers.
 */
public class RtpListener extends EventSource {
    public final Object syncRoot;

    public final RtpTransport transport;

    /** Raises a state change to stateListeners; created with the first of them. */
    public RtpListenerStateDispatcher stateDispatcher;

    public final ArrayList<IAction1> stateListeners = new ArrayList<IAction1>();

    /** The largest packet size given to the listener when SRTP starts. */
    public int level;

    public RtpListener(Object syncRoot, RtpTransport transport) {
        this.syncRoot = syncRoot;
        this.transport = transport;
    }

    public void addRtpListener(IAction1 handler) {
        synchronized (syncRoot) {
            if (stateDispatcher == null) {
                stateDispatcher = new RtpListenerStateDispatcher(this);
            }
            stateListeners.add(handler);
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    protected void setState(MediaState state) {
        super.setState(state);
        RtpListenerStateDispatcher dispatcher = stateDispatcher;
        if (dispatcher != null) {
            dispatcher.invoke(this);
        }
    }

    @Override
    public boolean start() {
        synchronized (syncRoot) {
            return super.start();
        }
    }

    @Override
    public boolean stop() {
        synchronized (syncRoot) {
            return super.stop();
        }
    }
}
