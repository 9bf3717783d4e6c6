package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a state change of the ReliableDataTransport to each of its state listeners. A copy of the list is
 * iterated, so listeners may add or remove listeners while it runs.
 */
public class ReliableStateDispatcher implements IAction1<ReliableDataTransport> {
    public final ReliableDataTransport owner;

    public ReliableStateDispatcher(ReliableDataTransport owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(ReliableDataTransport sender) {
        for (IAction1 listener : new ArrayList<IAction1>(owner.stateListeners)) {
            listener.invoke(sender);
        }
    }
}
