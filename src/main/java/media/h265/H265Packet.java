/*
 * Holds one RTP payload unit: its payload type, its NALUs and its fragment start and end flags,
 * plus the serialized bytes in packetBuffer once the packetizer builds them.
 */
package media.h265;

import app.transport.Frame;

public class H265Packet {
    public int type;
    public Frame packetBuffer;
    public H265Nalu[] nalus;
    public boolean start = false;
    public boolean end = false;


    /**
     * One NALU becomes a single-NALU packet carrying that NALU's type, two or more become an
     * aggregation packet of type 48, and an empty array throws.
     */
    public static H265Packet fromNalus(H265Nalu[] fragments) {
        H265Packet packet;
        if (fragments.length == 1) {
            H265Nalu fragment = fragments[0];
            packet = new H265Packet();
            packet.type  = fragment.getType();
            packet.nalus = new H265Nalu[] {fragment};
            return packet;

        } else if (fragments.length < 2)
            throw new RuntimeException(new Exception("H.265 aggregation packet must have at least 2 nalus"));
        packet = new H265Packet();
        packet.type  = 48;
        packet.nalus = fragments;
        return packet;
    }
}
