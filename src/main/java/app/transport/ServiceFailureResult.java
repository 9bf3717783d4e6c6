package app.transport;

/**
 * A failed service request: the channel and data of the server's reply (if any), the error and where it came from.
 */
public class ServiceFailureResult extends AbstractConnector {
    public final String channel;
    public final String dataJson;
    public final byte[] dataBytes;
    public Exception exception;
    public ErrorSource errorSource;

    public ServiceFailureResult(String channel, String dataJson, byte[] dataBytes) {
        this.channel = channel;
        this.dataJson = dataJson;
        this.dataBytes = dataBytes;
    }
}
