/*
 * Passes one event on to every listener registered on a DtlsTransport, handing each the sender
 * object.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public  class  EventNotifier  implements IAction1 {
    public final DtlsTransport transport;

    public EventNotifier(DtlsTransport instance){
        transport = instance;
    }

    @Override
    public void invoke(Object pObj) {
        // The argument must be a DtlsTransport, or the cast throws ClassCastException.
        var sender = (DtlsTransport)pObj;

        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (var action : new ArrayList<IAction1>(transport.listeners)){
            action.invoke(sender);
        }
    }
}
