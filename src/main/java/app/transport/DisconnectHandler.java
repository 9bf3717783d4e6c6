/*
 * Callback run with the disconnect response: it cancels the owner's timer if there is one, then
 * resets the owner's state and reports success for the target options.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class DisconnectHandler implements IAction1<PendingResponse> {
    public final Connection owner;
    public final DisconnectOptions target;

    public DisconnectHandler(Connection owner, DisconnectOptions target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void invoke(PendingResponse message) {
        if  (this.owner.timer != null) {
            this.owner.timer.cancel();
        }
        // The reset, the Disconnected state and the success notice all happen inside one
        // synchronized block, so code locking on the same object never sees them part-done.
        synchronized (this.owner.lock) {
            this.owner.started = false;
            this.owner.failure = null;
            this.owner.setState(ConnectionState.Disconnected);
            this.owner.notifyDisconnectSuccess(this.target, message);
        }
    }
}
