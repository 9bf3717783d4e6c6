package app.transport.codec.vp8;

import app.transport.payload.Vp8PacketInfo;

/**
 * Whether VP8 packets missing between two received ones can be given up without breaking the
 * decoding of what follows: only when they all belong to one frame of a temporal layer above the
 * base layer (TID above 0), which no later frame of a lower layer refers to.
 */
public final class Vp8Dependency {
    private Vp8Dependency() {
    }

    /**
     * @param next The first packet received after the gap.
     * @param last The last packet received before the gap.
     */
    public static boolean canSkipMissing(Vp8PacketInfo next, Vp8PacketInfo last) {
        if (last.endOfFrame && next.startOfFrame) {
            // Whole frames are missing: their layers are unknown.
            return false;
        }
        if (last.endOfFrame) {
            // The first packets of the next packet's frame are missing.
            return next.temporalLayerIndex > 0;
        }
        // The last or the middle packets of the last packet's frame are missing.
        return last.temporalLayerIndex > 0;
    }
}
