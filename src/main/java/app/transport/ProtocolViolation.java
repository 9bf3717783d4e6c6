/*
 * Builds the Protocol Violation error cause as bytes: code, length, the information, then padding.
 */
package app.transport;

/**
 * SCTP error cause 13, Protocol Violation: a text that says what was violated.
 */
public class ProtocolViolation extends NackEntry {
    public byte[] information;

    public ProtocolViolation(byte[] information) {
        this.causeCode = 13;
        this.information = information;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        // Length covers the 4 header bytes and the information but not the padding, so 5 bytes of
        // information give 9.
        bb.append(ByteCodec.toUint16(4 + information.length, false));
        bb.append(information);
        bb.append(new byte[ByteLengths.getPadding(bb.size)]);
        return bb.toByteArray();
    }
}
