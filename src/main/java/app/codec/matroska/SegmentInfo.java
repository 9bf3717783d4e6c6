/*
 * Builds the segment information payload: optional segment, previous and next UUIDs, the timecode
 * scale, an optional duration and an optional date. Each one becomes a child element, in that
 * order. Only fields holding values are written, and the timecode scale is skipped at its default
 * of 1000000 unless forceWrite is set.
 */
package app.codec.matroska;

import app.transport.ByteCodec;
import app.codec.ByteWriter;
import app.transport.DateFactory;
import app.transport.DateValue;
import app.transport.OptionalFloat;
import app.transport.OptionalUuid;

public class SegmentInfo extends EbmlElement {
    public static byte[] dateUtcId;
    public static byte[] durationId;
    public static byte[] muxingAppId;
    public static byte[] nextFilenameId;
    public static byte[] nextUuidId;
    public static byte[] prevFilenameId;
    public static byte[] prevUuidId;
    public static byte[] segmentFilenameId;
    public static byte[] segmentUuidId;
    public static byte[] timecodeScaleId;
    public static byte[] titleId;
    public static byte[] writingAppId;
    public DateValue dateUtc;
    public OptionalFloat duration;
    public OptionalUuid nextUuid;
    public OptionalUuid prevUuid;
    public OptionalUuid segmentUuid;
    public long timecodeScale;

    static {
        segmentUuidId = new byte[]{(byte) 115, (byte) 164};
        segmentFilenameId = new byte[]{(byte) 115, (byte) 132};
        prevUuidId = new byte[]{(byte) 60, (byte) 185, (byte) 35};
        prevFilenameId = new byte[]{(byte) 60, (byte) 131, (byte) 171};
        nextUuidId = new byte[]{(byte) 62, (byte) 185, (byte) 35};
        nextFilenameId = new byte[]{(byte) 62, (byte) 131, (byte) 187};
        timecodeScaleId = new byte[]{(byte) 42, (byte) 215, (byte) 177};
        durationId = new byte[]{(byte) 68, (byte) 137};
        titleId = new byte[]{(byte) 123, (byte) 169};
        muxingAppId = new byte[]{(byte) 77, (byte) 128};
        writingAppId = new byte[]{(byte) 87, (byte) 65};
        dateUtcId = new byte[]{(byte) 68, (byte) 97};
    }

    public SegmentInfo() {
        // Every optional field gets a wrapper here, so getPayload can test hasValue without null
        // checks.
        this.dateUtc = new DateValue();
        this.duration = new OptionalFloat();
        this.nextUuid = new OptionalUuid();
        this.prevUuid = new OptionalUuid();
        this.segmentUuid = new OptionalUuid();
        // Default scale. getPayload compares against this same literal to decide whether to write
        // it.
        this.timecodeScale = 1000000;
    }

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 21, (byte) 73, (byte) 169, (byte) 102};
    }

    @Override
    public byte[] getPayload() {
        ByteWriter bw = new ByteWriter();
        if (this.segmentUuid.hasValue()) {
            // UUIDs are written as raw bytes through writeElement; the length of toBytes sets the
            // element size.
            writeElement(this.segmentUuid.value.toBytes(), segmentUuidId, bw);
        }
        if (this.prevUuid.hasValue()) {
            writeElement(this.prevUuid.value.toBytes(), prevUuidId, bw);
        }
        if (this.nextUuid.hasValue()) {
            writeElement(this.nextUuid.value.toBytes(), nextUuidId, bw);
        }
        if (this.forceWrite || this.timecodeScale != 1000000) {
            writeUInt(this.timecodeScale, timecodeScaleId, bw);
        }
        if (this.duration.hasValue) {
            // Duration is written as a four-byte float.
            writeFloat(this.duration.value, durationId, bw);
        }
        // The value is the difference between the date's timestamp and epoch's, multiplied by
        // ticksPerMillisecond (100), so a difference of 1 gives 100. It is then turned into bytes
        // by ByteCodec.fromLong.
        if (this.dateUtc.hasValue()) {
            // time since the 2001-01-01 epoch
            writeElement(ByteCodec.fromLong(((DateFactory.toTimestamp(this.dateUtc.value) - DateFactory.toTimestamp(epoch)) * ((long) ticksPerMillisecond)), false), dateUtcId, bw);
        }
        return bw.toArray();
    }
}
