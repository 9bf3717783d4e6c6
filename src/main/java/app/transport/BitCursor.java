/*
 * Tracks a byte position and a bit position inside a Frame so that successive reads and writes
 * advance through it. The 1-, 3- and 7-bit reads call the Frame's bit readers at the current
 * position, then carry the bit offset into the next byte once it reaches 8. Byte-level reads and
 * writes move only bytePos and leave bitPos unchanged.
 */
package app.transport;

public class BitCursor {

    public Frame buffer;

    public int bytePos;

    /**
     * Bit offset within the current byte, kept in 0..7 by the carry step in each bit reader.
     */
    public byte bitPos;

    public BitCursor(Frame buffer) {
        this.buffer = buffer;
    }

    public BitCursor(int length, boolean readOnly) {
        this.buffer = Frame.allocateWithFlag(length, readOnly);
    }

    public boolean readBit() {

        boolean used =
                buffer.readBit(this.bytePos, this.bitPos);

        this.bitPos++;

        if (this.bitPos == 8) {

            this.bytePos++;
            this.bitPos = 0;
        }

        return used;
    }

    public int readSmallBits() {

        int used =
                buffer.readBits3(this.bytePos, this.bitPos);

        this.bitPos += 3;

        if (this.bitPos >= 8) {

            this.bytePos++;

            // Carries into the next byte: with bitPos 6, a 3-bit read gives 9, so bytePos advances
            // by one and bitPos becomes 1.
            this.bitPos -= 8;
        }

        return used;
    }

    public int readLargeBits() {

        int used =
                buffer.readBits7(this.bytePos, this.bitPos);

        this.bitPos += 7;

        if (this.bitPos >= 8) {

            this.bytePos++;

            // With bitPos 7, a 7-bit read gives 14, leaving bitPos 6 in the next byte.
            this.bitPos -= 8;
        }

        return used;
    }

    public int readUInt8() {

        int used =
                buffer.readUInt8(this.bytePos);

        this.bytePos++;

        return used;
    }

    public BitCursor writeShort(int val) {

        buffer.writeShort(val, bytePos);

        bytePos += 2;

        return this;
    }

    public BitCursor writeUInt32(long val) {

        buffer.writeUInt32(val, bytePos);

        bytePos += 4;

        return this;
    }

    public BitCursor writeByte(int val) {

        // Writes directly into the backing array, so the frame's offset has to be added to the
        // cursor position.
        ByteCodec.writeByte(
                val,
                buffer.backingArray(),
                bytePos + buffer.offset);

        bytePos++;

        return this;
    }

    public BitCursor writeBytes(byte[] vals, int offset, int count) {

        int freeSpace =
                buffer.length - bytePos;

        // Grows the frame just enough: with length 10, bytePos 8 and count 5, freeSpace is 2, so
        // the new length is 10 - 2 + 5 = 13.
        if (freeSpace < count) {

            buffer.setLength(
                    buffer.length - freeSpace + count);
        }

        buffer.writeBytesRange(vals, offset, count, bytePos);

        bytePos += count;

        return this;
    }

}
