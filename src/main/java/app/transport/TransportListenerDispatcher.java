package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Passes a connection on to each state-changed handler of the owner.
 */
public class TransportListenerDispatcher implements IAction1<Connection> {
    public TransportListenerDispatcher(Connection owner) {
        this.owner = owner;
    }

    public final Connection owner;

    @Override
    public void invoke(Connection value) {
        Connection arg = value;
        // Iterates a copy so a handler may add or remove handlers while dispatching. Each handler
        // gets the passed connection, not the owner.
        for (IAction1<Connection> handler : (new ArrayList<IAction1<Connection>>(this.owner.stateChangedHandlers)))
            handler.invoke(arg);
    }
}
