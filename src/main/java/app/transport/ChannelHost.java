package app.transport;

public class ChannelHost {
}
