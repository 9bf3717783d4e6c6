package app.transport;

/**
 * SCTP error cause 7: Invalid Mandatory Parameter. It has no body.
 */
public class InvalidMandatoryParameter extends NackEntry {
    public InvalidMandatoryParameter() {
        this.causeCode = 7;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        bb.append(ByteCodec.toUint16(4, false));
        return bb.toByteArray();
    }
}
