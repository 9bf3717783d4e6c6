package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a new data channel of an application stream to each of the stream's new-channel
 * listeners. A copy of the list is iterated, so listeners may change it while it runs.
 */
public class DataChannelQueue implements IAction1<DataChannel> {
    public final ApplicationStream owner;

    public DataChannelQueue(ApplicationStream owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(DataChannel channel) {
        for (IAction1 listener : new ArrayList<IAction1>(owner.listeners)) {
            listener.invoke(channel);
        }
    }
}
