package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;

/**
 * An audio buffer of RTP payloads, one data buffer per packet, with the RTP header of each packet (null where the
 * sender fills it in).
 */
public class PacketizedAudioBuffer extends AudioBuffer {
    public PacketizedAudioBuffer(Frame[] dataBuffers, AudioFormat format, RtpPacket[] headers) {
        super(dataBuffers, format);
        this.headers = headers;
    }

    @Override
    public AudioBuffer createBuffer(Frame[] dataBuffers, AudioFormat format) {
        return new PacketizedAudioBuffer(dataBuffers, format, null);
    }
}
