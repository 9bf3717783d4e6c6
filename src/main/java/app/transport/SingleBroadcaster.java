/*
 * Forwards each call to every listener in the owning dispatcher's actionListeners. It loops over a
 * copy, so listener changes during dispatch don't affect the current pass.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class SingleBroadcaster implements IAction1 {

    public final Dispatcher2 owner;

    public SingleBroadcaster(Dispatcher2 da) {
        owner = da;
    }

    @Override

    public void invoke(Object from) {

        ArrayList<IAction1> copy = new ArrayList<IAction1>(owner.actionListeners);

        for (IAction1 cb : copy) {
            cb.invoke(from);
        }
    }
}
