/*
 * Deferred action that, when invoked, passes the state number captured at construction to the
 * client's l.a method.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction0;

public class ClientStateAction implements IAction0
{
    public final Client client;
    public final int state;

    public ClientStateAction(Client client, int state) 
    {
        this.client = client;
        this.state = state;
    }

    public void invoke()
    { 
        client.l.a(this.state);
    }
}
