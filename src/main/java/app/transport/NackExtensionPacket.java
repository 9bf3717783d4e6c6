/*
 * Chunk of type 9 carrying NACK entries, created as incomplete and with forwarding disabled.
 */
package app.transport;


public class NackExtensionPacket extends Chunk {
    public NackEntry[] entries;

    public NackExtensionPacket(NackEntry[] entries) {
        complete = false;
        type = 9;
        this.entries = entries;
        forwardEnabled = false;
    }

    @Override
    public byte[] serialize() {
        // Layout is the type byte, a zero byte, then each entry's bytes in array order; the result
        // is returned by encodeBytes called with 2, false and 2.
        ByteBuilder builder = new ByteBuilder();
        builder.writeByte((byte) type);
        builder.writeByte((byte) 0);
        for (int i = 0; i < entries.length; i++) {
            builder.writeBytes(entries[i].toBytes());
        }
        byte[] padded = CommonHelpers.encodeBytes(builder.data, 2, false, builder, 2);
        return padded;
    }
}
