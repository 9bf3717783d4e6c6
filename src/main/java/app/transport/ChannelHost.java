package app.transport;

/**
 * The host that owns channels (BaseChannel.owner).
 */
public class ChannelHost {
}
