package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * A data channel with state listeners; the dispatcher is created on first use and raises each
 * state change to them.
 */
public abstract class DataChannelBase extends DataChannelCore {
    public DataChannelStateDispatcher stateDispatcher;
    public final ArrayList<IAction1> stateListeners = new ArrayList<IAction1>();

    /** Removes the state listener, or the one with the same id. */
    public void removeOnStateChange(IAction1 listener) {
        synchronized (stateListeners) {
            if (!stateListeners.remove(listener) && listener instanceof ActionCallback) {
                IAction1 same = Enums.findById(stateListeners, ((ActionCallback<?>) listener).getId());
                if (same != null) {
                    stateListeners.remove(same);
                }
            }
        }
    }
}
