/*
 * Fans a ChannelStateChange payload out to every handler of the captured owner, and that owner
 * need not be the payload object.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Dispatches an object to the listeners of the owner.
 */
public class EventListenerDispatcher implements IAction1 {

    public final ChannelStateChange owner;

    public EventListenerDispatcher(ChannelStateChange owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object item) {

        ChannelStateChange type = (ChannelStateChange) item;

        // The handlers are copied first, so the loop stays valid if a handler adds or removes
        // handlers.
        java.util.List<IAction1> list = new ArrayList<IAction1>(owner.handlers);
        for (IAction1 l : list) {
            l.invoke(type);
        }
    }
}
