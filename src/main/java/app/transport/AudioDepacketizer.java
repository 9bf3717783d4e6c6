package app.transport;

import fm.lanvozo.AudioFormat;
import fm.lanvozo.IAudioOutput;

/**
 * An audio step that takes RTP payloads (packetized buffers) and puts out the encoded audio they carry.
 */
public abstract class AudioDepacketizer extends BaseAudioProcessor {
    /** Takes the RTP payloads output puts out and puts out the same encoding, not packetized. */
    protected AudioDepacketizer(IAudioOutput output) {
        super(output, withPacketized(output.getOutputFormat(), false));
    }

    /** Takes the RTP payloads of an encoding and puts out the encoding (outputFormat). */
    protected AudioDepacketizer(AudioFormat outputFormat) {
        super(withPacketized(outputFormat, true), outputFormat);
    }

    protected AudioDepacketizer(AudioFormat inputFormat, AudioFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
