package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;

/**
 * Forwards a dispatcher and a candidate pair to every IAction2 handler of the captured owner.
 */
public class PairEventDispatcher implements IAction2 {

    public final Dispatcher2 owner;

    public PairEventDispatcher(Dispatcher2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void invoke(Object item1, Object item2) {

        Dispatcher2 dispatcher = (Dispatcher2) item1;
        CandidatePair pair = (CandidatePair) item2;

        java.util.List<IAction2> list;
        // The copy is taken while the handlers list is locked, and handlers run after the lock is
        // released, so a handler can change the list without holding the lock.
        synchronized (owner.handlers) {
            list = new ArrayList<IAction2>(owner.handlers);
        }
        for (IAction2 l : list)
        {
            l.invoke(dispatcher, pair);
        }
    }
}
