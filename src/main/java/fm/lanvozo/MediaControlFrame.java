package fm.lanvozo;

import app.transport.Frame;
import app.transport.PacketFragment;

/**
 * An RTCP packet (RFC 3550, 6.4): the frame that holds it (a) and its header view (b). p sets
 * the packet type, o the length of what follows the 4-byte header, k reads the count field.
 */
public class MediaControlFrame {
    public Frame a;
    public PacketFragment b;

    public MediaControlFrame() {
    }

    public MediaControlFrame(Frame a) {
        this.a = a;
        this.b = new PacketFragment(a);
    }

    /** Sets the packet type, with the version (2) in the first two bits. */
    public void p(int packetType) {
        byte[] bytes = a.backingArray();
        bytes[a.offset] = (byte) ((bytes[a.offset] & 0x3F) | 0x80);
        bytes[a.offset + 1] = (byte) packetType;
    }

    /** Sets the length field from the byte count after the header (a multiple of 4). */
    public void o(int length) {
        int words = length / 4;
        byte[] bytes = a.backingArray();
        bytes[a.offset + 2] = (byte) (words >>> 8);
        bytes[a.offset + 3] = (byte) words;
    }

    /** The 5-bit count field (report blocks, SDES chunks, or the subtype). */
    public int k() {
        return a.backingArray()[a.offset] & 0x1F;
    }
}
