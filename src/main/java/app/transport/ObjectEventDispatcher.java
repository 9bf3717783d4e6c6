/*
 * Passes an event source to each handler registered on the stored source, iterating a copy of the
 * handlers list so handlers can change it while running.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ObjectEventDispatcher implements IAction1 {
    public final EventSource source;

    public ObjectEventDispatcher(EventSource source) {
        this.source = source;
    }

    @Override
    public void invoke(Object argument) {
        EventSource source = (EventSource) argument;
        for (IAction1 invocation : new ArrayList<>(this.source.handlers)) {
            invocation.invoke(source);
        }
    }
}
