package fm.lanvozo;

import app.transport.Frame;
import app.transport.PacketFragment;

/**
 * An RTCP packet (RFC 3550, 6.4): the frame that holds it and its header view. setPacketType sets
 * the packet type, writeLength the length of what follows the 4-byte header, getCount reads the count field.
 */
public class MediaControlFrame {
    public Frame frame;
    public PacketFragment header;

    public MediaControlFrame() {
    }

    public MediaControlFrame(Frame frame) {
        this.frame = frame;
        this.header = new PacketFragment(frame);
    }

    /** Sets the packet type, with the version (2) in the first two bits. */
    public void setPacketType(int packetType) {
        byte[] bytes = frame.backingArray();
        bytes[frame.offset] = (byte) ((bytes[frame.offset] & 0x3F) | 0x80);
        bytes[frame.offset + 1] = (byte) packetType;
    }

    /** Sets the length field from the byte count after the header (a multiple of 4). */
    public void writeLength(int length) {
        int words = length / 4;
        byte[] bytes = frame.backingArray();
        bytes[frame.offset + 2] = (byte) (words >>> 8);
        bytes[frame.offset + 3] = (byte) words;
    }

    /** The 5-bit count field (report blocks, SDES chunks, or the subtype). */
    public int getCount() {
        return frame.backingArray()[frame.offset] & 0x1F;
    }
}
