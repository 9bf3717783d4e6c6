package app.transport;

/**
 * SCTP error cause 4: Out of Resource: the sender ran out of resources. It has no body.
 */
public class OutOfResource extends NackEntry {
    public OutOfResource() {
        this.causeCode = 4;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        bb.append(ByteCodec.toUint16(4, false));
        return bb.toByteArray();
    }
}
