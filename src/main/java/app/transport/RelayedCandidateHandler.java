/*
 * Casts the callback argument to CandidateStateEvent and passes it to
 * processRelayedCandidateStateChanged, so a non-null argument of another type throws
 * ClassCastException. getId names that target.
 */
package app.transport;

public class RelayedCandidateHandler implements ActionCallback {

    public final IceManager manager;

    public RelayedCandidateHandler(IceManager manager) {
        this.manager = manager;
    }

    @Override
    public void invoke(Object arg) {
        this.manager.processRelayedCandidateStateChanged(
                (CandidateStateEvent) arg
        );
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceSocketManager.processRelayedCandidateStateChanged";
    }

}
