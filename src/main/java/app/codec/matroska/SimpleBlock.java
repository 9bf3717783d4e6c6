package app.codec.matroska;

import app.transport.ByteBuilder;
import app.transport.ByteCodec;

import app.transport.ArrayUtils;

public class SimpleBlock extends EbmlElement {
    public byte[] frameData;
    public byte flags;
    public int timecode;
    public long trackNumber;

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 163};
    }

    @Override
    public byte[] getPayload() {
        // The payload is the track number as a shortest-size variable-length integer, then the
        // timecode in two big-endian bytes, the flags byte, and the frame data if any.
        ByteBuilder bb = new ByteBuilder();
        byte[] encodedTrackNumber = encodeVint(this.trackNumber, 0);
        bb.append(ArrayUtils.copyBytesRange(encodedTrackNumber, 0, encodedTrackNumber.length));
        bb.append(ByteCodec.encode(this.timecode, false));
        bb.append(ByteCodec.fromByte(this.flags));
        if (this.frameData != null) {
            bb.append(this.frameData);
        }
        return bb.toArray();
    }
}
