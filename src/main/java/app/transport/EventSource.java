package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * A component with a media state whose changes its handlers hear (each is given the source).
 */
public class EventSource {
    public final String id = IdGenerator2.generateId();

    public MediaState state = MediaState.New;

    public final ArrayList<IAction1> handlers = new ArrayList<IAction1>();

    /** Raises a state change to the handlers, each given this source. */
    public final ObjectEventDispatcher dispatcher = new ObjectEventDispatcher(this);

    public void addListener(IAction1 handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public void removeListener(IAction1 handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public MediaState getState() {
        return state;
    }

    protected void setState(MediaState state) {
        this.state = state;
        dispatcher.invoke(this);
    }

    /** Starts the source: Starting, then Started. Returns false if it is already started. */
    public boolean start() {
        if (state == MediaState.Started || state == MediaState.Starting) {
            return false;
        }
        setState(MediaState.Starting);
        setState(MediaState.Started);
        return true;
    }

    /** Stops a started source: Stopping, then Stopped. Returns false if it was not started. */
    public boolean stop() {
        if (state != MediaState.Started) {
            return false;
        }
        setState(MediaState.Stopping);
        setState(MediaState.Stopped);
        return true;
    }
}
