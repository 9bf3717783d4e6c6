package app.transport;

import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;

/**
 * A video step that splits encoded frames of a format into RTP payloads of the same format, packetized.
 */
public abstract class Packetizer extends VideoPipe {
    protected Packetizer(VideoFormat format) {
        super(format, packetized(format));
    }

    static VideoFormat packetized(VideoFormat format) {
        VideoFormat packetized = format.clone();
        packetized.setIsPacketized(true);
        return packetized;
    }
}
