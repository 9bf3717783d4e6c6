/*
 * Adapts a timer callback to the ICE manager: invoke casts the state to a TrackedEvent and
 * forwards it, with the stored manager, to the static allocate-timeout handler.
 */
package app.transport;

public class AllocateTimeoutHandler3 implements ActionCallback {
    public final IceManager socketManager;

    public AllocateTimeoutHandler3(IceManager socketManager) {
        this.socketManager = socketManager;
    }

    @Override
    public void invoke(Object state) {
        final TrackedEvent info = (TrackedEvent) state;
        IceManager.onAllocateRequestTimeout(socketManager, info);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceDatagramSocketManager.sendAllocateRequestTimedout";
    }
}
