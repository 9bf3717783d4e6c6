/*
 * Callback bound to one Client; invoke casts its argument to ValueHolder, reads the client and the
 * static Client.log, and its only check is that the client is non-null, which
 * Objects.requireNonNull enforces by throwing NullPointerException.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.ILog;

import java.util.Objects;

public class ClientRequestHandler implements ActionCallback
{
    public final Client client;

    public ClientRequestHandler(Client client)
    {
        this.client = client;
    }

    @Override
    public void invoke(Object argsObject)
    {
        ValueHolder args = (ValueHolder)argsObject;
        Client client = this.client;
        ILog log = Client.log;
        Objects.requireNonNull(client);
    }


    @Override
    public String getId()
    {
        return "fm.lanvozo.Client._gatewayClient_OnHttpRequestCreated";
    }
}
