package app.transport;

/**
 * The connection a request runs on; its label names it.
 */
public class ChannelConnection {
    public String label;
}
