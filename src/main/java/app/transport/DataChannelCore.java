package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The part of a data channel that raises received binary data to its data handlers.
 */
public abstract class DataChannelCore {
    public final ArrayList<IAction1<Frame>> dataHandlers = new ArrayList<IAction1<Frame>>();

    public void raiseDataBytes(Frame data) {
        for (IAction1<Frame> handler : new ArrayList<IAction1<Frame>>(dataHandlers)) {
            handler.invoke(data);
        }
    }
}
