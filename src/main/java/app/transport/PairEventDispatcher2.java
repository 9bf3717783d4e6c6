/*
 * Forwards a connection and its ICE media entry to every listener in the stored connection's
 * localCandidateListeners, iterating a copy so listeners may unregister during dispatch.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;

public class PairEventDispatcher2 implements IAction2 {
    public final ConnectionBase pairs;

    public PairEventDispatcher2(ConnectionBase pairs) {
        this.pairs = pairs;
    }

    @Override
    public void invoke(Object firstArgument, Object secondArgument) {
        ConnectionBase connection = (ConnectionBase) firstArgument;
        IceMediaEntry iceMedia = (IceMediaEntry) secondArgument;
        for (IAction2 invocation : new ArrayList<>(pairs.localCandidateListeners)) {
            invocation.invoke(connection, iceMedia);
        }
    }
}
