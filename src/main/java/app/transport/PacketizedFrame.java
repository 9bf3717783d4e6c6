package app.transport;

import fm.lanvozo.VideoFormat;

/**
 * A video buffer of RTP payloads, one data buffer per packet, with the RTP header of each packet (the packetizer
 * sets the marker of the last one; the sender fills in the rest).
 */
public class PacketizedFrame extends TimedBuffer {
    public PacketizedFrame(int width, int height, Frame[] payloads, VideoFormat format, RtpPacket[] headers) {
        super(width, height, payloads, format);
        this.headers = headers;
    }

    @Override
    public TimedBuffer createBuffer(Frame[] dataBuffers, VideoFormat format) {
        return new PacketizedFrame(width, height, dataBuffers, format, null);
    }
}
