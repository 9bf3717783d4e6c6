/*
 * A callback that casts its argument to TrackedEvent and sends it with its manager through
 * IceManager.sendStunMessage. getId returns a fixed string identifying this action.
 */
package app.transport;

public class ServerAllocateAction implements ActionCallback {
    public final IceManager manager;

    public ServerAllocateAction(IceManager manager) {
        this.manager = manager;
    }

    @Override
    public void invoke(Object obj) {
        TrackedEvent msg = (TrackedEvent) obj;
        IceManager.sendStunMessage(this.manager, msg);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceDatagramSocketManager.sendServerAllocateStunMessage";
    }
}
