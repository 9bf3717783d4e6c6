package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a state change of the DataChannelBase to each of its state listeners. A copy of the list is
 * iterated, so listeners may add or remove listeners while it runs.
 */
public class DataChannelStateDispatcher implements IAction1<DataChannelBase> {
    public final DataChannelBase owner;

    public DataChannelStateDispatcher(DataChannelBase owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(DataChannelBase sender) {
        for (IAction1 listener : new ArrayList<IAction1>(owner.stateListeners)) {
            listener.invoke(sender);
        }
    }
}
