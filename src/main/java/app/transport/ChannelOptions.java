package app.transport;

/**
 * The options a channel is made with; the client makes each channel with the defaults.
 */
public class ChannelOptions {
}
