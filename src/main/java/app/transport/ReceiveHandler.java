package app.transport;

/**
 * Both methods of this base implementation throw a NullPointerException.
 */
public class ReceiveHandler {

    public boolean acceptsTransport(boolean valid,
            long sequencePap,
            RtpPacket header,
            Frame payload) {
        // throw null raises NullPointerException, so subclasses must override both methods to
        // return a value.
        throw null;
    }

    public boolean acceptsCandidates(boolean valid, long ssrc,
            PacketFragment[] fragments) {
        throw null;
    }
}
