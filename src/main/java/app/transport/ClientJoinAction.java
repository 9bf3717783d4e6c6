/*
 * Wraps a client, promise, deadline and server list so that a later callback can hand them on
 * together to Client.j.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class ClientJoinAction implements IAction1<Object>
{
    public final Client client;

    public final Promise promise;

    public final long deadline;

    public final ServerEntry[] servers;

    public ClientJoinAction(Client client, Promise promise, long deadline, ServerEntry[] servers) {
        this.client = client;
        this.promise = promise;
        this.deadline = deadline;
        this.servers = servers;
    }

    /**
     * The callback's argument is ignored; only the values captured in the constructor are passed
     * on.
     */
    @Override
    public void invoke(Object o) {
        Client.j(this.client, this.promise, this.deadline, this.servers);
    }
}
