/*
 * Delivers a frame to every data handler registered on the stored dispatcher, iterating a copy of
 * dataHandlers so handlers may change the list mid-dispatch.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class StreamEventDispatcher implements IAction1 {
    public final Dispatcher2 source;

    public StreamEventDispatcher(Dispatcher2 source) {
        this.source = source;
    }

    @Override
    public void invoke(Object argument) {
        Frame data = (Frame) argument;
        for (IAction1 invocation : new ArrayList<>(this.source.dataHandlers)) {
            invocation.invoke(data);
        }
    }
}
