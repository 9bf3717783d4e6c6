/*
 * Value factory whose invoke returns a new ClientInfo on each call.
 */
package app.transport;

import fm.lanvozo.ClientInfo;

public final class ClientInfoFactory implements ValueFactory
{
    public Object invoke()
    {
        return new ClientInfo();
    }
}
