/*
 * Accumulates bytes in a private array that starts at 64 bytes and grows at least twofold when
 * full. All the append and write names end in one of the two append methods. toArray copies out
 * exactly the bytes written, so later appends never change an array already returned.
 */
package app.transport;

/**
 * A growable byte array that bytes are appended to (or inserted into) before it is read out.
 * buffer, data, length and size all give the number of bytes written so far.
 */
public class ByteBuilder {
    private byte[] bytes = new byte[64];

    public int length;
    public int buffer;
    public int data;
    public int size;

    public ByteBuilder() {
    }

    public ByteBuilder(byte[] initial) {
        append(initial);
    }

    /**
     * Grows to the larger of the needed size and twice the current one, copying only written
     * bytes; a full 64-byte array plus one byte becomes 128.
     */
    private void ensure(int capacity) {
        if (capacity > bytes.length) {
            byte[] grown = new byte[Math.max(capacity, bytes.length * 2)];
            System.arraycopy(bytes, 0, grown, 0, length);
            bytes = grown;
        }
    }

    /**
     * Keeps the four public counters identical; every write goes through here.
     */
    private void setLength(int value) {
        length = value;
        buffer = value;
        data = value;
        size = value;
    }

    public void append(byte value) {
        ensure(length + 1);
        bytes[length] = value;
        setLength(length + 1);
    }

    /**
     * A null array is ignored and leaves the counters unchanged.
     */
    public void append(byte[] values) {
        if (values == null) {
            return;
        }
        ensure(length + values.length);
        System.arraycopy(values, 0, bytes, length, values.length);
        setLength(length + values.length);
    }

    public void appendByte(byte value) {
        append(value);
    }

    public void appendBytes(byte[] values) {
        append(values);
    }

    public void write(byte value) {
        append(value);
    }

    public void write(byte[] values) {
        append(values);
    }

    public void writeByte(byte value) {
        append(value);
    }

    public void writeBytes(byte[] values) {
        append(values);
    }

    /** Inserts values before the byte at index. */
    public void insert(int index, byte[] values) {
        // Shifts the tail right by values.length before copying values in, so index must lie
        // between 0 and length; inserting x,y at 1 into A,B,C gives A,x,y,B,C.
        ensure(length + values.length);
        System.arraycopy(bytes, index, bytes, index + values.length, length - index);
        System.arraycopy(values, 0, bytes, index, values.length);
        setLength(length + values.length);
    }

    public byte[] toArray() {
        byte[] result = new byte[length];
        System.arraycopy(bytes, 0, result, 0, length);
        return result;
    }

    public byte[] toByteArray() {
        return toArray();
    }
}
