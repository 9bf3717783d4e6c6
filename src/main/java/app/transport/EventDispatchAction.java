package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Casts the payload to EventSource and delivers it to a copy of the captured source's handlers.
 */
public class EventDispatchAction implements IAction1  {
    public final EventSource source;

    public EventDispatchAction(EventSource source)
    {
        this.source = source;
    }

    @Override
    public void invoke(Object obj)
    {
        EventSource ev = (EventSource) obj;
        // Because the list is copied, handlers can change the original while they are being
        // called.
        java.util.List<IAction1> list = new ArrayList<IAction1>(source.handlers);
        for (IAction1 l : list)
        {
            l.invoke(ev);
        }
    }
}
