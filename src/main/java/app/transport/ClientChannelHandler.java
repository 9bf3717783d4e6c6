/*
 * Wraps a parsed signalling message in a Bayeux message addressed to its channel path and queues
 * it on the client's gateway connection. It flushes the queue at once and settles the returned
 * promise from the request's response callback.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.Future;
import fm.lanvozo.Promise;

/**
 * Sends a channel's signalling message through the client's gateway connection, published on the channel, and
 * resolves with the server's reply message (null when the reply carries none).
 */
public class ClientChannelHandler implements Callback2<ParsedMessage, Future<ParsedMessage>> {
    public final Client client;

    public ClientChannelHandler(Client client) {
        this.client = client;
    }

    @Override
    public Future<ParsedMessage> invoke(ParsedMessage message) {
        Promise<ParsedMessage> promise = new Promise<>();
        Connection gateway = client.getGateway();
        // Without a gateway there is no client id to send with, so the promise is rejected before
        // anything is queued.
        if (gateway == null) {
            promise.reject(new Exception("Client is not registered."));
            return promise;
        }
        BayeuxMessage bayeux = new BayeuxMessage();
        // A message on channel "foo" goes out on "/foo".
        bayeux.channel = "/" + message.channel;
        bayeux.clientId = gateway.clientId;
        bayeux.dataJson = message.toJson();
        PendingRequest request = new PendingRequest();
        request.message = bayeux;
        request.callback = response -> {
            if (response.exception != null) {
                promise.reject(response.exception);
            } else {
                BayeuxMessage reply = response.getMessage();
                promise.resolve(reply == null || reply.dataJson == null ? null : ParsedMessage.parse(reply.dataJson));
            }
        };
        // The request uses the gateway's own endpoint, timeout and retry defaults, and the queue
        // is flushed straight after.
        gateway.queueSend(request, gateway.endpoint, false, gateway.defaultTimeout, gateway.defaultRetry);
        gateway.flushQueuedSends(true);
        return promise;
    }
}
