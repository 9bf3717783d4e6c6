/*
 * Callback that casts its parameter to a TrackedEvent and passes it, with the stored transport, to
 * IceManager.sendServerBindStunMessage; getId names that target.
 */
package app.transport;

public class ServerBindStunHandler implements ActionCallback
{
    public final IceManager transport;

    public ServerBindStunHandler(IceManager transport)
    {
        this.transport = transport;
    }

    public void invoke(Object parameter)
    {
        TrackedEvent e = (TrackedEvent)parameter;
        IceManager.sendServerBindStunMessage(transport, e);
    }

    public String getId()
    {
        return "fm.lanvozo.IceDatagramSocketManager.sendServerBindStunMessage";
    }
}
