package sdp.rtp;

import app.transport.Frame;
import app.vp8.Vp8Frame;

/**
 * Key-frame and picture checks on VP8 and VP9 bitstreams.
 */
public class VpxUtil {
    /**
     * A VP8 frame is a key frame when bit 0 of its first byte (the inverse key-frame flag) is clear.
     */
    public static boolean isVp8KeyFrame(Frame frame) {
        return frame != null && frame.length > 0 && (frame.readUInt8(0) & 0x01) == 0;
    }

    /**
     * Reads the VP9 uncompressed header: frame marker, profile (with a reserved bit for profile 3),
     * show_existing_frame, then frame_type, which is 0 for a key frame.
     */
    public static boolean isVp9KeyFrame(Frame frame) {
        if (frame == null || frame.length == 0)
            return false;
        int header = frame.readUInt8(0);
        if ((header >> 6) != 2)
            return false;
        int profile = ((header >> 5) & 1) | (((header >> 4) & 1) << 1);
        int bit = profile == 3 ? 2 : 3;
        if (((header >> bit) & 1) != 0)
            return false;
        return ((header >> (bit - 1)) & 1) == 0;
    }

    /**
     * Packets of one picture share the RTP timestamp.
     */
    public static boolean isSameVp8Picture(Vp8Frame first, Vp8Frame second) {
        return first.timestamp == second.timestamp;
    }
}
