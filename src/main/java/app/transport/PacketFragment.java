package app.transport;

import java.util.ArrayList;

/**
 * One RTCP packet of a compound packet (RFC 3550, 6.1): the frame that holds it, header included.
 */
public class PacketFragment {
    public Frame frame;

    public PacketFragment(Frame frame) {
        this.frame = frame;
    }

    /**
     * Splits a compound RTCP packet by each packet's length field ((length + 1) 32-bit words). A
     * packet that runs past the end ends the list.
     */
    public static PacketFragment[] fromFrame(Frame buffer) {
        ArrayList<PacketFragment> fragments = new ArrayList<PacketFragment>();
        byte[] b = buffer.backingArray();
        int offset = 0;
        while (buffer.length - offset >= 4) {
            int words = ((b[buffer.offset + offset + 2] & 0xFF) << 8) | (b[buffer.offset + offset + 3] & 0xFF);
            int length = (words + 1) * 4;
            if (offset + length > buffer.length) {
                break;
            }
            fragments.add(new PacketFragment(buffer.slice(offset, length)));
            offset += length;
        }
        return fragments.toArray(new PacketFragment[0]);
    }
}
