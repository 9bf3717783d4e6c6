/*
 * Serializes an attribute as type byte 0x84, a zero byte and the encoded length, followed by zero
 * padding for the rest of the length.
 */
package app.transport;

public class FixedLengthAttribute extends ByteLengths {
    public int length;

    public FixedLengthAttribute(int length) {
        this.length = 0x04;

        this.length = length;
        super.forwardEnabled = false;
        super.type = (byte) 0x84;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder writer = new ByteBuilder();
        writer.write((byte)super.type);
        writer.write((byte)0x00);
        writer.write(ByteCodec.encodeInt(this.length, false));
        byte[] stack = new byte[0x04];
        // Padding is written in whole 4-byte zero blocks, rounding up. Length 10 gives count 6 and
        // two blocks (8 bytes); a length of 4 or less gives none.
        int count = this.length - 4;

        while (count > 0) {
            writer.write(stack);
            count -= 4;
        }

        return writer.toByteArray();
    }
}
