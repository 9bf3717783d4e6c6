package app.transport;

/**
 * The answer to a service request: the channel and the data of the server's reply.
 */
public class ServiceSuccessResult extends AbstractConnector {
    public final String channel;
    public final String dataJson;
    public final byte[] dataBytes;

    public ServiceSuccessResult(String channel, String dataJson, byte[] dataBytes) {
        this.channel = channel;
        this.dataJson = dataJson;
        this.dataBytes = dataBytes;
    }
}
