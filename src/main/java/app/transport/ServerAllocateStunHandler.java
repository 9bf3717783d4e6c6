/*
 * Forwards a TrackedEvent payload, together with the captured IceManager, to
 * IceManager.sendServerAllocateStunMessage.
 */
package app.transport;

public class ServerAllocateStunHandler implements ActionCallback {

    public final IceManager manager;

    public ServerAllocateStunHandler(IceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void invoke(Object object) {
        TrackedEvent trackedEvent = ((TrackedEvent) object);
        IceManager.sendServerAllocateStunMessage(manager, trackedEvent);
    }

    @Override
    public String getId() {
        // Every instance returns this same fixed id string.
        return "fm.lanvozo.IceDatagramSocketManager.sendServerAllocateStunMessage";
    }
}
