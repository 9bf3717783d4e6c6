package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * A data channel over an inner channel (state). The data channel's state follows the inner
 * channel's: each change of it is raised to the state listeners.
 */
public class DataChannel extends DataChannelBase {
    public final String label;
    public ChannelStateChange state;
    /** Raises state changes to stateHandlers; stateHandlers is the list of the state listeners. */
    public IAction1 broadcaster;
    public final ArrayList<IAction1> stateHandlers = stateListeners;

    public DataChannel(String label) {
        this.label = label;
        this.state = new ChannelStateChange();
    }

    public ConnectionState2 getState() {
        return state == null ? ConnectionState2.New : state.state;
    }

    /** Takes over the inner channel's state and raises it to the state listeners. */
    public static void processInnerChannelStateChange(DataChannel channel, ChannelStateChange inner) {
        if (inner != channel.state) {
            return;
        }
        IAction1 dispatcher = channel.stateDispatcher != null ? channel.stateDispatcher : channel.broadcaster;
        if (dispatcher != null) {
            dispatcher.invoke(channel);
        }
    }
}
