package app.transport;

/**
 * The kind of a Bayeux meta or service channel.
 */
public enum MetaChannelType {
    Unknown,
    Bind,
    Unbind,
    Connect,
    Disconnect,
    Subscribe,
    Unsubscribe,
    Publish,
    Service,
    Stream
}
