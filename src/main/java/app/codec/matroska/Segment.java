/*
 * Serializes a segment as its SegmentInfo element followed by each Tracks element in array order,
 * skipping whichever is null.
 */
package app.codec.matroska;

import app.transport.ByteBuilder;

public class Segment extends EbmlElement {
    public SegmentInfo segmentInfo;
    public Tracks[] tracks;

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 24, (byte) 83, (byte) 128, (byte) 103};
    }

    @Override
    public byte[] getPayload() {
        ByteBuilder bb = new ByteBuilder();
        if (this.segmentInfo != null) {
            // Children are complete serialized elements, each carrying its own ID and size.
            byte[] segmentInfoBytes = this.segmentInfo.serialize();
            bb.append(segmentInfoBytes);
        }
        if (this.tracks != null) {
            for (Tracks t : this.tracks) {
                byte[] trackBytes = t.serialize();
                bb.append(trackBytes);
            }
        }
        return bb.toArray();
    }
}
