package app.transport;

public class ChannelConnection {
}
