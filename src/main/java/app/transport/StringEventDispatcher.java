/*
 * Passes a string to every handler registered on the stored channel state source, iterating a copy
 * of handlers so handlers may change the list while running.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class StringEventDispatcher implements IAction1 {
    public final ChannelStateChange source;

    public StringEventDispatcher(ChannelStateChange source) {
        this.source = source;
    }

    @Override
    public void invoke(Object argument) {
        String text = (String) argument;
        for (IAction1 invocation : new ArrayList<>(this.source.handlers)) {
            invocation.invoke(text);
        }
    }
}
