/*
 * Provides a mutable window over a byte array, with factory methods, in-place resizing, and
 * readers and writers for integers, bit fields and strings. Each accessor adds offset to the
 * caller's index and fetches the array through backingArray, which throws once data is null.
 * Multi-byte integer reads and writes follow littleEndian. The bit-field readers and writers pass
 * false instead, except writeBits17. Slices of a pooled frame become DataBufferSlice objects, and
 * resize refuses to replace the array of a pooled frame.
 */
package app.transport;

import java.io.UnsupportedEncodingException;


/**
 * A view over a byte array. data holds the bytes, and the visible region starts at offset and
 * runs for length bytes. Non-pooled slices share the same array, so writes through one view
 * show in the others.
 */
public class Frame {
    public Frame() {
    }

    /**
     * A length of -1 makes create cover the whole array from index 0. The array itself is kept,
     * not copied.
     */
    public static Frame wrap(byte[] buffer){
        return create(buffer, 0, -1, false);
    }

    public static Frame wrapRange(byte[] buffer, int offset, int length){
        return create(buffer, offset, length, false);
    }

    /**
     * Returns null instead of throwing for a null buffer or a negative offset. Any negative length
     * means "to the end", so offset 4 in a 10-byte array gives length 6. The offset is not
     * compared with the array size.
     */
    public static Frame create(byte[] buffer, int offset, int length, boolean isLittleEndian) {
        if (buffer == null)
            return null;

        if (offset < 0)
            return null;

        if (length < 0)
            length = buffer.length - offset;

        return new Frame(buffer, offset, length, isLittleEndian);
    }

    public static Frame wrapWithFlag(byte[] buffer, boolean isLittleEndian){
        return create(buffer, 0, -1, isLittleEndian);
    }

    public static Frame allocate(int length) {
        return allocateWithFlag(length, false);
    }

    /**
     * The fresh array is zeroed by Java and fully visible, with offset 0.
     */
    public static Frame allocateWithFlag(int length, boolean isLittleEndian) {
        var b = new byte[length];
        return wrapWithFlag(b, isLittleEndian);
    }

    /**
     * Returns a zero-length frame over its own empty array, so any growth through resize allocates
     * a new array.
     */
    public static Frame empty(){
        return allocateWithFlag(0, false);
    }

    /**
     * Null marks an invalidated frame, and backingArray then throws on every access.
     */
    public byte[] data;

    /**
     * This is the start of the visible region in data. Resize can move it forward or back without
     * moving the bytes.
     */
    public int offset;

    public int length;

    /**
     * This is read by readShort, readUInt24, readUInt32, readUnsignedLong and their writers, and
     * by writeBits17.
     */
    public boolean littleEndian;

    /**
     * Grows or shrinks the region to newLength by inserting or removing bytes at offset, which is
     * relative to offset. An offset of -1 means the end of the region.
     */
    public void resize(int newLength, int offset, boolean clear) {
        // Any other negative offset throws below.
        if (offset == -1)
            offset = this.length;

        if (offset < 0)
            throw new RuntimeException(new Exception(Strings.format("Offset '{0}' is invalid.", Integer.toString(offset))));

        if (newLength - this.length < 0) {
            // Truncate
            var startIndex = offset;
            // Example: with length 10, newLength 7 and offset 2, bytes 2 to 4 are removed and
            // endIndex is 5.
            var bytesToRemove = -(newLength - this.length);
            var endIndex = startIndex + bytesToRemove;

            // The removed span must lie inside the region. With length 10, offset 8 and newLength
            // 7, endIndex is 11, so this throws.
            if (endIndex > this.length)
                throw new RuntimeException(new Exception(Strings.formatTriple("Truncating at offset '{0}' for length '{1}' would exceed data buffer length '{2}'.", Integer.toString(offset), Integer.toString(bytesToRemove), Integer.toString(this.length))));

            // Removing at the front only advances offset, and removing at the end only needs the
            // length update at the bottom. No bytes move in either case.
            if (startIndex == 0)
                this.offset += bytesToRemove;
            else if (endIndex == this.length) {
                // Chop at end
            } else {
                var oldBuffer = this.backingArray();
                var oldOffset = this.offset;
                var oldLength = this.length;

                // Removing from the middle shifts the tail left over the removed bytes and keeps
                // offset.
                System.arraycopy(oldBuffer, oldOffset + startIndex + bytesToRemove, oldBuffer, oldOffset + startIndex, oldLength - startIndex - bytesToRemove);
            }
        } else if (newLength - this.length > 0) {
            // Expand
            var startIndex = offset;
            var bytesToAdd = newLength - this.length;

            // Inserting at exactly length appends. Any offset beyond length throws.
            if (startIndex > this.length)
                throw new RuntimeException(new Exception(Strings.formatPair("Offset '{0}' exceeds data buffer length '{1}'.", Integer.toString(offset), Integer.toString(this.length))));
            var oldOffset = this.offset;
            var oldLength = this.length;
            // The loop body always ends in a break, so it runs once. It tries the cheapest way of
            // making room first and copies into a new array only when nothing else fits.
            while (true) {
                // When inserting at the front and enough spare bytes lie before the region,
                // offset just moves back.
                if (startIndex == 0 && bytesToAdd <= this.offset) {
                    this.offset -= bytesToAdd;

                    // Clear the added bytes if required
                    if (clear) {
                        ArrayUtils.fillByteRange(this.backingArray(), this.offset, bytesToAdd, (byte) 0);
                    }

                    break;
                }

                var oldBuffer = this.backingArray();

                // The test is strict, so an append that would end exactly at the array end skips
                // this branch and reaches the tail-shift branch, where it copies zero bytes.
                if (startIndex == oldLength && oldOffset+oldLength+bytesToAdd < oldBuffer.length) {
                    // Room at end.
                    if (clear) {
                        ArrayUtils.fillByteRange(this.backingArray(), this.offset+this.length, bytesToAdd, (byte) 0);
                    }

                    break;
                }
                // This branch runs only when newLength exceeds the whole array. The new array is
                // exactly newLength long, and Java zeroes it, so the inserted bytes need no
                // clearing.
                if (newLength > this.backingArray().length) {
                    // Assign new underlying byte[]
                    if (isPooled()) {
                        throw new RuntimeException(new Exception("Cannot expand the underlying byte array of a pooled data buffer."));
                    }

                    var newBuffer = new byte[newLength];

                    // Copy over from old buffer to new buffer
                    System.arraycopy(oldBuffer, oldOffset, newBuffer, 0, startIndex);
                    System.arraycopy(oldBuffer, oldOffset+startIndex, newBuffer, startIndex + bytesToAdd, oldLength - startIndex);

                    // Assign the new byte array.
                    this.data = newBuffer;
                    this.offset = 0;
                    break;
                }

                // Example: with an array of 20, offset 10, length 6 and newLength 12, inserting at
                // 2 gives 10+12 > 20. The region moves to offset 8 and the tail starts at
                // 8+2+6=16. System.arraycopy handles the overlapping moves as if through a
                // temporary copy.
                if (this.offset+newLength > this.backingArray().length) {
                    // There isn't room at the end to expand, so move the data towards the end of the array.
                    var newOffset = this.backingArray().length - newLength;

                    System.arraycopy(oldBuffer, oldOffset, this.backingArray(), newOffset, startIndex);
                    System.arraycopy(oldBuffer, oldOffset+startIndex, this.backingArray(), newOffset+startIndex+bytesToAdd, oldLength - startIndex);

                    // Adjust localoffset
                    this.offset = newOffset;

                    // Clear the added bytes if required
                    if (clear) {
                        ArrayUtils.fillByteRange(this.backingArray(), this.offset+startIndex, bytesToAdd, (byte) 0);
                    }
                    break;
                }

                // move trailing elements
                System.arraycopy(oldBuffer, oldOffset+startIndex, this.backingArray(), this.offset+startIndex+bytesToAdd, oldLength - startIndex);

                // Clear the added bytes if required
                if (clear) {
                    // The cleared bytes are the gap of bytesToAdd that the tail shift opened at
                    // startIndex. The bytes before startIndex stay where they were.
                    ArrayUtils.fillByteRange(this.backingArray(), this.offset+startIndex, bytesToAdd, (byte) 0);
                }
                break;
            }
        }

        // This is set last because the branches above read length as the old length.
        this.length = newLength;
    }

    public boolean contentEquals(Frame otherBuffer) {
        // Compares length bytes from each region. The length of otherBuffer is not compared.
        return ArrayUtils.arrayRegionEquals(backingArray(), this.offset, otherBuffer.backingArray(), otherBuffer.offset, this.length);
    }

    /**
     * This fills only the visible region, not the rest of the array.
     */
    public void fill(byte value) {
        var count = this.length;
        ArrayUtils.fillByteRange(backingArray(), this.offset + 0, count, value);
    }

    /**
     * zeroBasedOffset is relative to offset, and count is not checked against length.
     */
    public void fillRange(byte value, int zeroBasedOffset, int count) {
        ArrayUtils.fillByteRange(backingArray(), this.offset + zeroBasedOffset, count, value);
    }

    /**
     * Example: for a region of length 10, tail(4) covers the last 6 bytes.
     */
    public Frame tail(int index){
        return slice(index, this.length - index);
    }

    /**
     * Returns null when the slice would run past length or when length is negative. A non-pooled
     * slice shares the array, so writes show in both frames.
     */
    public Frame slice(int offset, int length) {
        if (!((offset + length) <= this.length) || length < 0)
            return null;

        return isPooled() ?  new DataBufferSlice(this, this.offset + offset, length) :  new Frame(this.backingArray(), this.offset + offset, length, littleEndian);
    }

    /**
     * The result is a separate copy, so later writes to the frame do not change it.
     */
    public byte[] toArray() {
        var array = new byte[this.length];
        System.arraycopy(backingArray(), this.offset, array, 0, this.length);
        return array;
    }

    /**
     * The hex text covers the visible region only.
     */
    public String asString() {
        return ArrayUtils.bytesToHex(backingArray(), this.offset, this.length);
    }

    public void copyInto(Frame other, int offset) {
        // Copies all of the other frame's region starting at offset. Only the array bounds limit
        // this write, not length.
        System.arraycopy(other.backingArray(), other.offset, backingArray(), (this.offset + offset), other.length);
    }

    /**
     * Like every bit method here, this carries a bitIndex of 8 or more into later bytes, so (0,
     * 11) addresses bit 3 of byte 1. The result reports whether writeBits returned non-null.
     */
    public boolean writeBit(boolean value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits((((value) ? 1 : 0)), bitIndex, false, b, index, 1);

        return result != null;
    }

    public boolean writeShort(int value, int offset){
        return ByteCodec.writeShort(value, this.littleEndian, this.backingArray(), this.offset+offset) != null;
    }

    /**
     * Unlike the other bit writers, this one passes littleEndian to writeBits.
     */
    public boolean writeBits17(int value, int byteIndex, int bitIndex){
        var val = byteIndex;

        var endianness = littleEndian;
        var b = backingArray();

        var index = this.offset+val;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        Object storage = ByteCodec.writeBits(value, bitIndex, endianness, b, index, 17);

        return storage != null;
    }

    public boolean writeBits2(int value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits(value, bitIndex, false, b, index, 2);

        return result != null;
    }

    public boolean writeUInt24(int value, int byteIndex){
        var result = ByteCodec.writeUInt24(value, this.littleEndian, this.backingArray(), this.offset+byteIndex);

        return result != null;
    }

    public boolean writeUInt32(long value, int offset){
        var result = ByteCodec.writeUnsignedInt(value, this.littleEndian, this.backingArray(), this.offset+offset);

        return result != null;
    }

    public boolean writeBits4(int value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits(value, bitIndex, false, b, index, 4);

        return result != null;
    }

    public boolean writeBits5(int value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits(value, bitIndex, false, b, index, 5);

        return result != null;
    }

    public boolean writeBits6(int value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits(value, bitIndex, false, b, index, 6);

        return result != null;
    }

    public boolean writeLongAt(long value, int offset){
        var result = ByteCodec.writeUnsignedLong(value, this.littleEndian, this.backingArray(), this.offset+offset);

        return result != null;
    }

    public boolean writeBits7(int value, int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var result = ByteCodec.writeBits(value, bitIndex, false, b, index, 7);

        return result != null;
    }

    public boolean writeByteAt(int value, int offset){
        // Always returns true, whatever writeByte does.
        ByteCodec.writeByte(value, this.backingArray(), this.offset+offset);

        return true;
    }

    public void writeBytes(byte[] buffer, int offset){
        writeBytesRange(buffer, 0, buffer.length, offset);
    }

    /**
     * The bounds check uses the region length: a write of 8 bytes at offset 4 into a 10-byte
     * region throws before any byte is copied.
     */
    public void writeBytesRange(byte[] buffer, int bufferOffset, int length, int offset){
        if (offset + length > this.length)
            throw new RuntimeException(new Exception("Would write out of the allowed bounds for this data buffer."));

        System.arraycopy(buffer, bufferOffset, backingArray(), (this.offset + offset), length);
    }

    /**
     * Grows through setLength, which inserts at the end, then copies b into the new tail. The grow
     * can move this frame to a new array, so earlier slices may stop sharing its bytes. Returns
     * this for chaining.
     */
    public Frame append(Frame b){
        if (b != null && b.length > 0){
            var offset = this.length;
            var length = this.length + b.length;

            if (length > this.length){
                setLength(length);
                copyInto(b, offset);
            }
        }
        return this;
    }

    /**
     * Returns tail(0), a view over the same bytes rather than a copy of them.
     */
    @Override
    public Object clone() {
        return tail(0);
    }

    /**
     * Returns this same object, not a new view, as duplicate does.
     */
    public Frame asView(){
        return this;
    }

    public byte[] backingArray(){
        if (data != null)
            return data;
        else
            throw new RuntimeException(new Exception("This data buffer has been invalidated."));
    }

    /**
     * bitIndex 0 is the most significant bit. With byte 0x80, readBit(0, 0) is true and readBit(0,
     * 1) is false.
     */
    public boolean readBit(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 7 - bitIndex) & 0x01;

        return bits == 1;
    }

    public int readBits15(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset + byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        Integer storage = null;

        // From bitIndex 2 upward, 15 bits span three bytes, so the readUInt24 path is taken. Below 2
        // they fit in two bytes read by readShort. The bounds here are checked against the whole
        // array.
        if (bitIndex >= 2 && index + 2 < b.length)
            storage = (((ByteCodec.readUInt24(b, index, false)) << (0)) >>> (9 - bitIndex)) & 0x7FFF;
        else if (bitIndex < 2 && index + 1 < b.length)
            storage = (((ByteCodec.readShort(b, index, false)) << (0)) >>> (1 - bitIndex)) & 0x7FFF;

        // Example: at bitIndex 3, 24 bits are read, shifted right by 6 and masked to 15 bits,
        // which yields bits 3 to 17 counted from the top.
        if (storage != null)
            return (int)storage;

        throw new RuntimeException(new Exception("Input data is not large enough to read 15 bits."));
    }

    public int readShort(int offset) {
        return ByteCodec.readShort(this.backingArray(), this.offset + offset, this.littleEndian);
    }

    /**
     * Values above 32767 wrap to negative, so 0xFFFF becomes -1 and 0x8000 becomes -32768.
     */
    public int readSignedShort(int offset){
        int val = readShort(offset);
        if (val > Short.MAX_VALUE){
            val = val - 65536;
        }
        return val;
    }

    /**
     * The 17 bits from bitIndex b occupy bits b to b+16, which stay inside the 24 bits read for
     * any b from 0 to 7. The shift by 7 - b drops the bits after them. Unlike readBits15, this
     * method has no bounds check of its own.
     */
    public int readBits17(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset + byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var raw = ByteCodec.readUInt24(b, index, false);
        var bits = (raw << 0 >>> 7 - bitIndex) & 0x1FFFF;

        var storage = bits;
        return storage;
    }

    /**
     * Example: byte 0b01100000 at bitIndex 1 is shifted right by 5 and masked, giving 3.
     */
    public int readBits2(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 6 - bitIndex) & 0x03;

        return bits;
    }

    public int readUInt24(int offset) {
        return ByteCodec.readUInt24(this.backingArray(), this.offset + offset, this.littleEndian);
    }

    /**
     * Each single-byte reader shifts right by 8 minus the width minus bitIndex, so the field must
     * end inside that one byte.
     */
    public int readBits3(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 5 - bitIndex) & 0x07;

        return bits;
    }

    public long readUInt32(int offset) {
        return ByteCodec.readUInt32(this.backingArray(), this.offset + offset, this.littleEndian);
    }

    public int readBits4(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 4 - bitIndex) & 0x0F;

        return bits;
    }

    public int readBits5(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 3 - bitIndex) & 0x1F;

        return bits;
    }

    public int readBits6(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 2 - bitIndex) & 0x3F;

        return bits;
    }

    public long readUnsignedLong(int offset){
        return ByteCodec.readUnsignedLong(this.backingArray(), this.offset + offset, this.littleEndian);
    }

    public int readBits7(int byteIndex, int bitIndex){
        var b = this.backingArray();

        var index = this.offset+byteIndex;
        while (bitIndex >= 8) {
            index++;
            bitIndex -= 8;
        }

        var unsignedByte = b[index] & 0xFF;
        var bits = (unsignedByte << 0 >>> 1 - bitIndex) & 0x7F;

        return bits;
    }

    public int readUInt8(int offset){
        return ByteCodec.readUInt8(this.backingArray(), this.offset + offset);
    }

    /**
     * Decodes from offset to the end of the region. readString instead takes an explicit byte
     * count.
     */
    public String readUtf8(int offset){
        var buffer = backingArray();
        var index = this.offset + offset;
        var count = this.length - offset;
        String result;
        if (buffer == null) {
            result = null;
        } else {
            try {
                result = new String(buffer, index, count, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // Fall back to the platform charset
                result = new String(buffer, index, count);
            }
        }
        return result;
    }

    public String readString(int offset, int length){
        var buffer = this.backingArray();
        var index = this.offset + offset;
        String result;
        if (buffer == null) {
            result = null;
        } else {
            try {
                result = new String(buffer, index, length, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // Fall back to the platform charset
                result = new String(buffer, index, length);
            }
        }
        return result;
    }

    /**
     * Inserts or removes at the end of the region without clearing. In the in-place branches, the
     * new bytes keep whatever the array already held there.
     */
    public void setLength(int value){resize(value, this.length, false);}

    /**
     * This is set once per class load from DataBufferPool for Frame.
     */
    public static BufferAllocator allocator = DataBufferPool.getInstance(Frame.class);

    /**
     * Stores the array without copying and checks nothing, unlike create.
     */
    public Frame(byte[] buffer, int offset, int length, boolean isLittleEndian) {
        this.data = buffer;
        this.offset = offset;
        this.length = length;
        littleEndian = isLittleEndian;
    }

    /**
     * DataBufferSlice objects from slice count as pooled only if they extend PooledDataBuffer. The
     * check is by type alone.
     */
    public boolean isPooled() {
        return this instanceof PooledDataBuffer;
    }

    public Frame duplicate(){
        return this;
    }
}
