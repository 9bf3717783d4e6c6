package app.transport;

/** Settings of an RTP receiver. */
public class ReceiverConfig {
    /** When set, received frames skip RED decoding and are delivered as they are. */
    public boolean bypassRed;
}
