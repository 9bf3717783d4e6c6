/*
 * Passes a connection to every listener registered on the source connection, in list order.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ListenerDispatcher2 implements IAction1<ConnectionBase> {

    public final ConnectionBase source;

    public ListenerDispatcher2(ConnectionBase source) {
        this.source = source;
    }

    @Override
    public void invoke(ConnectionBase cnxn) {
        // A copy is iterated, so listeners that change source.listeners do not disturb the loop.
        ArrayList<IAction1<ConnectionBase>> listeners = new ArrayList(source.listeners);
        for (IAction1<ConnectionBase> action : listeners) {
            action.invoke(cnxn);
        }
    }
}
