package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.Client;

import java.util.Objects;

/**
 * Builds a Channel for a given id from the captured client's settings and attaches a close
 * listener bound to that client, channel and id. A close dispatcher is created only when the
 * channel has none.
 */
public class ChannelFactory implements Callback2 {

    public final Client client;

    public ChannelFactory(Client client) {
        this.client = client;
    }

    @Override
    public Object invoke(Object o) {
        String id = (String) o;

        Client client = this.client;
        // Fails fast with NullPointerException when the factory holds a null client, before any
        // client field is read.
        Objects.requireNonNull(client);
        Channel channel = new Channel(client.lock, new ChannelOptions(), client.applicationId, client.deviceId, client.userId, client.tag, client.userAlias, client.id, client.gatewayUrl, client.roles, id, new ClientChannelHandler(client));
        ChannelCloseAction listener = new ChannelCloseAction(client, channel, id);
        if (channel.closeDispatcher == null) {
            channel.closeDispatcher = new ChannelActionRunner(channel);
        }
        channel.closeListeners.add(listener);

        return channel;
    }
}
