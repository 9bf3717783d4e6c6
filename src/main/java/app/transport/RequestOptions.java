package app.transport;

/**
 * Options of a signalling request: whether to send it synchronously, its timeout (milliseconds) and how many
 * times to retry it; unset values take the client's defaults.
 */
public abstract class RequestOptions extends BaseOptions {
    public BinaryData synchronous = new BinaryData();
    public IntStat requestTimeout = new IntStat();
    public IntStat requestRetries = new IntStat();
}
