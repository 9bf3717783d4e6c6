package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a state change of the SctpTransport to each of its state listeners. A copy of the list is
 * iterated, so listeners may add or remove listeners while it runs.
 */
public class SctpStateDispatcher implements IAction1<SctpTransport> {
    public final SctpTransport owner;

    public SctpStateDispatcher(SctpTransport owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(SctpTransport sender) {
        for (IAction1 listener : new ArrayList<IAction1>(owner.stateListeners)) {
            listener.invoke(sender);
        }
    }
}
