/*
 * Forwards each (receiver, pair) call to every listener in the source connection's pairListeners.
 * It loops over a copy, so listeners added or removed during dispatch don't disturb the current
 * pass.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;

public class PairBroadcaster implements IAction2 {

    public final ConnectionBase source;

    public PairBroadcaster(ConnectionBase owner) {
        source = owner;
    }

    @Override
    public void invoke(Object receiver, Object pair) {

        ArrayList<IAction2> snapshot =
                new ArrayList<IAction2>(source.pairListeners);

        for (IAction2 cb : snapshot) {
            cb.invoke(receiver, pair);
        }
    }

}
