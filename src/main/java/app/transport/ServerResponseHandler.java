/*
 * Forwards a ServerResponse payload, together with the captured IceManager, to
 * IceManager.processServerResponse.
 */
package app.transport;

public class ServerResponseHandler implements ActionCallback {

    public final IceManager manager;

    public ServerResponseHandler(IceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void invoke(Object object) {
        // Any other payload type throws ClassCastException before the manager is called.
        ServerResponse response = ((ServerResponse) object);
        IceManager.processServerResponse(manager, response);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceDatagramSocketManager.processServerResponse";
    }
}
