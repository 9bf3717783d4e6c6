/*
 * Fans a client event out to every listener in the stored client's stateListeners, iterating a
 * copy so listeners may add or remove themselves during the call.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ClientEventDispatcher implements IAction1 {
    public final Client client;

    public ClientEventDispatcher(Client client) {
        this.client = client;
    }

    @Override
    public void invoke(Object argument) {
        Client client = (Client) argument;
        for (IAction1 invocation : new ArrayList<>(this.client.stateListeners)) {
            invocation.invoke(client);
        }
    }
}
