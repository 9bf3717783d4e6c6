package app.transport;

/**
 * A request for the HTTP signalling connectors: the bytes to send.
 */
public class HttpRequestInfo {
    public byte[] payload;
}
