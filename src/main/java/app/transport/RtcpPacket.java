package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * A sender or receiver report: a fixed part (header, SSRC and, for a sender report, the sender
 * info) followed by report blocks, whose number is the count field.
 */
public class RtcpPacket extends MediaControlFrame {
    /** A report held in buffer; fixedLength is the size of its fixed part. */
    public RtcpPacket(int packetType, int fixedLength, Frame buffer) {
        super(buffer);
        setPacketType(packetType);
        writeLength(buffer.length - 4);
    }

    /** A new report of the given type with these report blocks after its fixed part. */
    public RtcpPacket(int packetType, ReportBlock[] blocks, int fixedLength) {
        super(Frame.allocate(fixedLength + 24 * blocks.length));
        byte[] bytes = frame.backingArray();
        bytes[frame.offset] = (byte) (blocks.length & 0x1F);
        setPacketType(packetType);
        writeLength(frame.length - 4);
        int offset = fixedLength;
        for (ReportBlock block : blocks) {
            frame.copyInto(block.frame, offset);
            offset += 24;
        }
    }
}
