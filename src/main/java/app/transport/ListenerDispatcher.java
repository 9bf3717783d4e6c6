/*
 * Passes the given ConnectionCore to each handler in the stored ConnectionCore's handlers list.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ListenerDispatcher implements IAction1 {
    public final ConnectionCore queue;

    public ListenerDispatcher(ConnectionCore listener) {
        this.queue = listener;
    }

    public void invoke(Object action) {
        ConnectionCore event = (ConnectionCore) action;

        // Copying the list first means handlers added or removed during dispatch don't affect this
        // pass.
        for (IAction1 listener : new ArrayList<>(queue.handlers)) {
            listener.invoke(event);
        }
    }
}
