/*
 * Callback that casts its untyped argument to SctpTransport and hands it, with the connection
 * captured at construction, to Connection2.onSctpStateChanged; getId reports a fixed identifier
 * string.
 */
package app.transport;

public class ConnectionSctpStateAction implements ActionCallback
{
    public final Connection2 connection;

    public ConnectionSctpStateAction(Connection2 connection)
    {
        this.connection = connection;
    }

    @Override
    public void invoke(Object arg1)
    { 
        SctpTransport sctpTransport = (SctpTransport)arg1;

        Connection2.onSctpStateChanged(connection, sctpTransport);
    }

    @Override
    public String getId()
    {
        return "fm.lanvozo.Connection.processSctpTransportStateChange";
    }
}
