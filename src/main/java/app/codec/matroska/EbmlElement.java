/*
 * Base for elements written in EBML form. Each subclass supplies its ID bytes and payload, and
 * serialize wraps them as ID, variable-length size, then payload. The helper writers encode
 * floats, unsigned integers, booleans and strings as child elements into a ByteWriter, all through
 * writeElement, which uses the same size encoding. lengthSize fixes the byte count of size fields,
 * with 0 meaning the shortest that fits.
 */
package app.codec.matroska;

import app.transport.ByteBuilder;
import app.codec.ByteWriter;
import app.transport.DateFactory;

import app.transport.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public abstract class EbmlElement {
    public static Date epoch;
    public static long[] vintLimits;
    public static int ticksPerMillisecond;
    public boolean forceWrite;
    public int lengthSize;
    public int payloadSize;

    public abstract byte[] getId();

    public abstract byte[] getPayload();

    static {
        epoch = new Date();
        // Entry n is 2^(7n)-1, the largest value n bytes can hold with 7 usable bits each, so 127
        // for one byte. The size search starts at index 1 and moves on while the limit is <= val,
        // so a value of exactly 127 takes two bytes.
        vintLimits = new long[]{0, 127, 16383, 2097151, 268435455, 34359738367L, 4398046511103L, 562949953421311L, 72057594037927935L};
        // epoch is replaced by the fixed reference date that SegmentInfo measures dateUtc from.
        epoch = DateFactory.create(2001, 1, 1, 0, 0, 0);
        ticksPerMillisecond = 100;
    }

    public byte[] serialize() {
        int savedLengthSize = this.lengthSize;
        // lengthSize is cleared while the payload is built, so child elements written through
        // writeElement on this object get shortest sizes. It is restored before this element's own
        // size is encoded.
        this.lengthSize = 0;
        byte[] payload = getPayload();
        this.lengthSize = savedLengthSize;
        ByteBuilder bb = new ByteBuilder();
        this.payloadSize = payload.length;
        byte[] id = getId();
        bb.append(id);
        // Example with lengthSize 0: a 300-byte payload needs two bytes, and 300 | 1<<14 = 0x412C
        // gives 0x41 0x2C.
        byte[] vint = encodeVint((long) payload.length, this.lengthSize);
        byte[] trimmedVint = ArrayUtils.copyBytesRange(vint, 0, vint.length);
        bb.append(trimmedVint);
        bb.append(payload);
        return bb.toArray();
    }

    public void writeFloat(float value, byte[] id, ByteWriter bw) {
        int bits = Float.floatToIntBits(value);
        // The float's IEEE 754 bits are written big-endian as four bytes.
        byte[] bytes = new byte[]{(byte) (bits >> 24), (byte) (bits >> 16), (byte) (bits >> 8), (byte) bits};
        writeElement(bytes, id, bw);
    }

    // Writes the value big-endian in as few bytes as it needs.
    public void writeUInt(long value, byte[] id, ByteWriter bw) {
        // Each pass that still finds bits under the shifted mask adds one byte, up to 8. Zero
        // gives an empty payload, and 300 (0x12C) passes twice, giving 0x01 0x2C.
        int length = 0;
        long max = Long.MAX_VALUE;
        while ((value & max) != 0 && length < 8) {
            max <<= 8;
            length++;
        }
        byte[] payload = new byte[length];
        int i = payload.length - 1;
        while (i >= 0) {
            payload[i] = (byte) ((int) (255 & value));
            i--;
            value >>>= 8;
        }
        writeElement(payload, id, bw);
    }

    public void writeBoolean(boolean value, byte[] id, ByteWriter bw) {
        long elementValue = 0;
        if (value) {
            elementValue = 1;
        }
        writeUInt(elementValue, id, bw);
    }

    public void writeString(String value, byte[] id, ByteWriter bw) {
        byte[] payload;
        try {
            payload = value == null ? null : value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            payload = value.getBytes();
        }
        writeElement(payload, id, bw);
    }

    public void writeElement(byte[] payload, byte[] id, ByteWriter bw) {
        bw.builder.append(id);
        byte[] vint = encodeVint((long) payload.length, this.lengthSize);
        byte[] trimmedVint = ArrayUtils.copyBytesRange(vint, 0, vint.length);
        bw.builder.append(trimmedVint);
        bw.builder.append(payload);
    }

    // EBML variable-length integer; a lengthSize of 0 picks the shortest fitting size.
    public static byte[] encodeVint(long val, int lengthSize) {
        if (lengthSize == 0) {
            lengthSize = 1;
            // Picks the smallest size whose limit is above val.
            while (vintLimits[lengthSize] <= val) {
                lengthSize++;
            }
        }
        // The marker bit sits just above the 7n value bits and becomes the leading 1 of the first
        // byte, so val 5 in one byte gives 0x85.
        val |= 1L << (lengthSize * 7);
        byte[] result = new byte[lengthSize];
        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = (byte) ((int) (0xffL & val));
            val >>>= 8;
        }
        return result;
    }
}
