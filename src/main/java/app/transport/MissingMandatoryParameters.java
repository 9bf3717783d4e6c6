/*
 * Builds the Missing Mandatory Parameter error cause as bytes: code, length, the count of types,
 * each type, then padding.
 */
package app.transport;

/**
 * SCTP error cause 2, Missing Mandatory Parameter: the count and types of the missing parameters.
 */
public class MissingMandatoryParameters extends NackEntry {
    public int[] parameterTypes;

    public MissingMandatoryParameters(int[] parameterTypes) {
        this.causeCode = 2;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        // Length counts the 8 header and count bytes plus 2 per type, padding excluded, so two
        // missing types give 12.
        bb.append(ByteCodec.toUint16(8 + 2 * parameterTypes.length, false));
        bb.append(ByteCodec.encodeLong(parameterTypes.length, false));
        for (int type : parameterTypes) {
            bb.append(ByteCodec.toUint16(type, false));
        }
        bb.append(new byte[ByteLengths.getPadding(bb.size)]);
        return bb.toByteArray();
    }
}
