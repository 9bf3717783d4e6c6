package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.Client;
import fm.lanvozo.IAction0;

public class ChannelCloseAction implements IAction0 {
    public final Client client;
    public final Channel channel;
    public final String id;

    public ChannelCloseAction(Client client, Channel channel, String id) {
        this.client = client;
        this.channel = channel;
        this.id = id;
    }

    /**
     * channel.left() always runs before client.removeChannel(id); both fields must be non-null when invoked.
     */
    @Override
    public void invoke() {
        channel.left();
        client.removeChannel(id);
    }
}
