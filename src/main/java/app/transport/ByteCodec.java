package app.transport;

/**
 * Reads and writes unsigned integers in byte arrays, and converts between bytes and binary text.
 * The littleEndian flag picks the byte order; false is network order (big-endian).
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    // readers

    /** Reads size bytes as an unsigned number. */
    private static long read(byte[] b, int offset, int size, boolean littleEndian) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            int index = littleEndian ? offset + size - 1 - i : offset + i;
            value = (value << 8) | (b[index] & 0xFF);
        }
        return value;
    }

    public static int readUnsignedByte(byte[] b, int offset) {
        return b[offset] & 0xFF;
    }

    public static int unsignedByteAt(byte[] b, int offset) {
        return b[offset] & 0xFF;
    }

    public static int readUInt8(byte[] b, int offset) {
        return b[offset] & 0xFF;
    }

    public static int readShort(byte[] b, int offset, boolean littleEndian) {
        return (int) read(b, offset, 2, littleEndian);
    }

    public static int readUInt16(byte[] b, int offset, boolean littleEndian) {
        return readShort(b, offset, littleEndian);
    }

    public static int readUint16(byte[] b, int offset, boolean littleEndian) {
        return readShort(b, offset, littleEndian);
    }

    public static int readUnsignedShort(byte[] b, int offset, boolean littleEndian) {
        return readShort(b, offset, littleEndian);
    }

    /** Reads 3 bytes as an unsigned number. */
    public static int readUInt24(byte[] b, int offset, boolean littleEndian) {
        return (int) read(b, offset, 3, littleEndian);
    }

    /** Reads 4 bytes as an unsigned number. */
    public static long readUInt32(byte[] b, int offset, boolean littleEndian) {
        return read(b, offset, 4, littleEndian);
    }

    public static long readUint32(byte[] b, int offset, boolean littleEndian) {
        return readUInt32(b, offset, littleEndian);
    }

    public static long readUnsignedInt(byte[] b, int offset, boolean littleEndian) {
        return readUInt32(b, offset, littleEndian);
    }

    /** Reads 8 bytes. */
    public static long readUnsignedLong(byte[] b, int offset, boolean littleEndian) {
        return read(b, offset, 8, littleEndian);
    }

    public static long readUInt64(byte[] b, int offset, boolean littleEndian) {
        return readUnsignedLong(b, offset, littleEndian);
    }

    /** Reads 4 bytes as a signed int. */
    public static int decodeInt(byte[] b, int offset, boolean littleEndian) {
        return (int) read(b, offset, 4, littleEndian);
    }

    /** Reads 8 bytes as a signed long. */
    public static long decodeLong(byte[] b, int offset, boolean littleEndian) {
        return read(b, offset, 8, littleEndian);
    }

    // writers into an array; each returns the array, or null when the value does not fit

    private static byte[] write(long value, int size, boolean littleEndian, byte[] b, int offset) {
        if (b == null || offset < 0 || offset + size > b.length) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            int index = littleEndian ? offset + i : offset + size - 1 - i;
            b[index] = (byte) (value >>> (8 * i));
        }
        return b;
    }

    public static byte[] writeByte(int value, byte[] b, int offset) {
        return write(value, 1, false, b, offset);
    }

    public static byte[] writeShort(int value, boolean littleEndian, byte[] b, int offset) {
        return write(value, 2, littleEndian, b, offset);
    }

    public static byte[] writeUnsignedShort(int value, boolean littleEndian, byte[] b, int offset) {
        return write(value, 2, littleEndian, b, offset);
    }

    /** Writes 3 bytes. */
    public static byte[] writeUInt24(int value, boolean littleEndian, byte[] b, int offset) {
        return write(value, 3, littleEndian, b, offset);
    }

    public static byte[] encodeIntInto(int value, boolean littleEndian, byte[] b, int offset) {
        return write(value, b.length - offset, littleEndian, b, offset);
    }

    /** Writes 4 bytes. */
    public static byte[] writeUnsignedInt(long value, boolean littleEndian, byte[] b, int offset) {
        return write(value, 4, littleEndian, b, offset);
    }

    /** Writes 8 bytes. */
    public static byte[] writeUnsignedLong(long value, boolean littleEndian, byte[] b, int offset) {
        return write(value, 8, littleEndian, b, offset);
    }

    /**
     * Writes value into width bits of b starting at bitIndex of byte offset (most significant bit
     * first); returns null when they run past the array.
     */
    public static byte[] writeBits(int value, int bitIndex, boolean littleEndian, byte[] b, int offset, int width) {
        int span = (bitIndex + width + 7) / 8;
        if (offset + span > b.length) {
            return null;
        }
        long current = read(b, offset, span, false);
        int shift = span * 8 - bitIndex - width;
        long mask = ((1L << width) - 1) << shift;
        current = (current & ~mask) | (((long) value << shift) & mask);
        return write(current, span, false, b, offset);
    }

    // new arrays

    /** One byte. */
    public static byte[] fromByte(int value) {
        return write(value, 1, false, new byte[1], 0);
    }

    /** Two bytes. */
    public static byte[] encode(long value, boolean littleEndian) {
        return write(value, 2, littleEndian, new byte[2], 0);
    }

    /** Two bytes. */
    public static byte[] encodeInt(int value, boolean littleEndian) {
        return write(value, 2, littleEndian, new byte[2], 0);
    }

    public static byte[] encodeShort(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    public static byte[] toUInt16Bytes(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    public static byte[] toUint16(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    public static byte[] toBytes16(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    public static byte[] uint16ToBytes(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    public static byte[] writeUint16(int value, boolean littleEndian) {
        return encodeInt(value, littleEndian);
    }

    /** Four bytes. */
    public static byte[] encodeLong(long value, boolean littleEndian) {
        return write(value, 4, littleEndian, new byte[4], 0);
    }

    public static byte[] toUInt32Bytes(long value, boolean littleEndian) {
        return encodeLong(value, littleEndian);
    }

    public static byte[] writeUInt32(long value, boolean littleEndian) {
        return encodeLong(value, littleEndian);
    }

    public static byte[] fromInt(long value, boolean littleEndian) {
        return encodeLong(value, littleEndian);
    }

    /** Eight bytes. */
    public static byte[] fromLong(long value, boolean littleEndian) {
        return write(value, 8, littleEndian, new byte[8], 0);
    }

    /** Four bytes in network order. */
    public static byte[] intToBytes(int value) {
        return encodeLong(value, false);
    }

    // binary text

    /** The bits of the bytes, most significant first, left-padded with zeros to minLength. */
    public static String bytesToBinary(byte[] b, int offset, int length, int minLength) {
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            String bits = Integer.toBinaryString(b[i] & 0xFF);
            builder.append("00000000".substring(bits.length())).append(bits);
        }
        while (builder.length() < minLength) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /** The low 32 bits of value as binary text (in the given byte order), without leading zeros. */
    public static String longToBinary(long value, boolean littleEndian) {
        long v = littleEndian ? read(encodeLong(value, false), 0, 4, true) : value & 0xFFFFFFFFL;
        return Long.toBinaryString(v);
    }

    /** Left-pads binary text with zeros to whole 32-bit words, ready for its bit order to be reversed. */
    public static String reverseBits(String bits) {
        StringBuilder builder = new StringBuilder(bits);
        while (builder.length() == 0 || builder.length() % 32 != 0) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /** Binary text (most significant bit first, left-padded to whole bytes) to bytes. */
    public static byte[] parseBinary(String bits) {
        int length = (bits.length() + 7) / 8;
        StringBuilder padded = new StringBuilder(bits);
        while (padded.length() < length * 8) {
            padded.insert(0, '0');
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) Integer.parseInt(padded.substring(i * 8, i * 8 + 8), 2);
        }
        return result;
    }

    /** Up to 8 bytes from offset as an unsigned number. */
    public static long binaryToLong(byte[] b, int offset, boolean littleEndian) {
        return read(b, offset, Math.min(8, b.length - offset), littleEndian);
    }

    /** A DER bit string's bits as text, less the pads unused bits at the end. */
    public static String decodeBitString(byte[] b, int offset, int length, int pads) {
        String bits = bytesToBinary(b, offset, length, 0);
        return bits.substring(0, bits.length() - pads);
    }
}
