package app.transport.payload;

import app.transport.Frame;
import app.transport.RtpPacket;
import app.vp8.Vp8DescriptorCodec;

/**
 * What a VP8 RTP packet tells of its frame (RFC 7741), read from its payload descriptor: whether
 * it starts a frame (S bit on partition 0), whether it ends one (the RTP marker) and its temporal
 * layer (TID, 0 without one).
 */
public class Vp8PacketInfo {
    public boolean startOfFrame;

    public boolean endOfFrame;

    public int temporalLayerIndex;

    public Vp8PacketInfo(RtpPacket header, Frame payload) {
        endOfFrame = header != null && header.marker;
        if (payload == null || payload.length < 1) {
            return;
        }
        Vp8DescriptorCodec descriptor = new Vp8DescriptorCodec();
        descriptor.buffer = payload;
        boolean partitionZero = !payload.readBit(0, 5) && !payload.readBit(0, 6) && !payload.readBit(0, 7);
        startOfFrame = payload.readBit(0, 3) && partitionZero;
        if (descriptor.hasTid() && descriptor.getPayloadOffset() <= payload.length) {
            // The TID/Y/KEYIDX byte follows the picture id and TL0PICIDX, when present.
            int index = 2 + (descriptor.hasPictureId() ? (descriptor.isLongPictureId() ? 2 : 1) : 0) + (descriptor.hasTl0PicIdx() ? 1 : 0);
            temporalLayerIndex = (payload.readBit(index, 0) ? 2 : 0) + (payload.readBit(index, 1) ? 1 : 0);
        }
    }
}
