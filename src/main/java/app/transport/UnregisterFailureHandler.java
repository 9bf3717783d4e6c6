/*
 * Failure callback of a client's unregistration. It logs the error, puts the client back in the
 * Registered state and rejects the waiting promise with the same exception.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Ends an unregistration that failed: the client stays registered and the promise rejects with
 * the error.
 */
public class UnregisterFailureHandler implements IAction1<Exception> {
    public final Client client;
    public final Promise promise;
    public final long startTicks;
    public final String[] channelIds;

    public UnregisterFailureHandler(Client client, Promise promise, long startTicks, String[] channelIds) {
        this.client = client;
        this.promise = promise;
        this.startTicks = startTicks;
        this.channelIds = channelIds;
    }

    @Override
    public void invoke(Exception ex) {
        Client.log.error("Could not unregister client " + client.id + ".", ex);
        // The state is set before the promise is rejected, so code that runs on the rejection
        // already sees the client as registered.
        client.setState(ClientState.Registered);
        promise.reject(ex);
    }
}
