package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The inner channel under a data channel. Its handlers get what it receives (strings through
 * StringEventDispatcher, frames through TaskEventRelay) and its state changes.
 */
public class ChannelStateChange {
    public final ArrayList<IAction1> handlers = new ArrayList<IAction1>();
    public ConnectionState2 state = ConnectionState2.New;
}
