/*
 * Success callback of a client's unregistration. It logs the time taken since startTicks and the
 * number of channels, marks the client Unregistered and resolves the promise with null.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Ends an unregistration once the client left its channels: the client is unregistered and the
 * promise resolves.
 */
public class UnregisterSuccessHandler implements IAction1<Object> {
    public final Client client;
    public final Promise promise;
    /**
     * The moment unregistering began, in ElapsedTimer ticks.
     */
    public final long startTicks;
    public final String[] channelIds;

    public UnregisterSuccessHandler(Client client, Promise promise, long startTicks, String[] channelIds) {
        this.client = client;
        this.promise = promise;
        this.startTicks = startTicks;
        this.channelIds = channelIds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Object result) {
        // 10000 ticks per millisecond.
        long timeMs = (ElapsedTimer.nowTicks() - startTicks) / 10000;
        // The channel count is the length of channelIds. For example, a start 25,000,000 ticks ago
        // yields a timeMs of 2500, logged as "2500ms".
        Client.log.info(client.id, Strings.format("Client {0} took {1}ms to unregister from {2} channel(s).", client.id, Long.toString(timeMs), Integer.toString(channelIds.length)));
        // The state changes before the promise resolves, so continuations see the client as
        // unregistered.
        client.setState(ClientState.Unregistered);
        promise.resolve(null);
    }
}
