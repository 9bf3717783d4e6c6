/*
 * Callback bound to one Connection2; each DataChannel it receives is passed, together with that
 * connection, to the static Connection2.onIceStateChanged.
 */
package app.transport;

public class ReliableChannelStateHandler implements ActionCallback
{
    public final Connection2 connection;


    public ReliableChannelStateHandler(Connection2 connection)
    {
        this.connection = connection;
    }

    @Override
    public void invoke(Object channel)
    {
        Connection2.onIceStateChanged(this.connection, (DataChannel)channel);
    }


    @Override
    public String getId()
    {
        return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
    }
}
