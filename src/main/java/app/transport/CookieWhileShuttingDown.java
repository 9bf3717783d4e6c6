package app.transport;

/**
 * SCTP error cause 10: Cookie Received While Shutting Down. It has no body.
 */
public class CookieWhileShuttingDown extends NackEntry {
    public CookieWhileShuttingDown() {
        this.causeCode = 10;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        bb.append(ByteCodec.toUint16(4, false));
        return bb.toByteArray();
    }
}
