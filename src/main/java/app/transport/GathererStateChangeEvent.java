package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/** Raises a gatherer's state change to its stateChangeHandlers (on a copy, so a handler may change the list). */
public class GathererStateChangeEvent implements IAction1 {
    public final IceGatherer gatherer;

    public GathererStateChangeEvent(IceGatherer gatherer) {
        this.gatherer = gatherer;
    }

    @Override
    public void invoke(Object sender) {
        for (IAction1 handler : new ArrayList<IAction1>(gatherer.stateChangeHandlers)) {
            handler.invoke(sender);
        }
    }
}
