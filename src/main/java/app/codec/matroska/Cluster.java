/*
 * Serializes a cluster. The timecode child is always written, then position and previous size when
 * they are set, then the fully serialized bytes of each SimpleBlock in array order.
 */
package app.codec.matroska;

import app.codec.ByteWriter;
import app.transport.LongStat;

public class Cluster extends EbmlElement {
    public static byte[] positionId;
    public static byte[] prevSizeId;
    public static byte[] timecodeId;
    public SimpleBlock[] blocks;
    public LongStat position;
    public LongStat prevSize;
    public long timecode;

    static {
        timecodeId = new byte[]{(byte) 231};
        positionId = new byte[]{(byte) 167};
        prevSizeId = new byte[]{(byte) 171};
    }

    public Cluster() {
        this.position = new LongStat();
        this.prevSize = new LongStat();
    }

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 31, (byte) 67, (byte) 182, (byte) 117};
    }

    @Override
    public byte[] getPayload() {
        ByteWriter bw = new ByteWriter();
        writeUInt(this.timecode, timecodeId, bw);
        if (this.position.hasValue) {
            writeUInt(this.position.value, positionId, bw);
        }
        if (this.prevSize.hasValue) {
            writeUInt(this.prevSize.value, prevSizeId, bw);
        }
        // A null blocks array gives a cluster holding only the timecode and any set optional
        // fields.
        if (this.blocks != null) {
            for (SimpleBlock block : this.blocks) {
                // Each block is appended as a complete element (ID, size and payload) through its
                // own serialize, not through writeElement.
                byte[] elementBytes = block.serialize();
                bw.builder.append(elementBytes);
            }
        }
        return bw.toArray();
    }
}
