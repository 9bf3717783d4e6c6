package app.transport.payload;

import app.transport.Frame;
import app.transport.RtpPacket;

/**
 * What a VP8 RTP packet tells of its frame (RFC 7741): whether it starts a frame (S bit set on
 * partition 0), whether it ends one (the RTP marker) and its temporal layer (TID, 0 without one).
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
        byte[] data = payload.data;
        int offset = payload.offset;
        int first = data[offset] & 0xff;
        startOfFrame = (first & 0x10) != 0 && (first & 0x07) == 0;
        if ((first & 0x80) == 0 || payload.length < 2) {
            return;
        }
        int extension = data[offset + 1] & 0xff;
        int index = offset + 2;
        if ((extension & 0x80) != 0 && index < offset + payload.length) {
            // I: the picture id takes one byte, or two when its M bit is set.
            index += (data[index] & 0x80) != 0 ? 2 : 1;
        }
        if ((extension & 0x40) != 0) {
            // L: TL0PICIDX.
            index++;
        }
        if ((extension & 0x20) != 0 && index < offset + payload.length) {
            // T: TID in the top two bits.
            temporalLayerIndex = (data[index] & 0xc0) >> 6;
        }
    }
}
