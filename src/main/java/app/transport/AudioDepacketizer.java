package app.transport;

import fm.lanvozo.AudioFormat;
import fm.lanvozo.IAudioOutput;

/**
 * An audio step that takes RTP payloads (packetized buffers) and puts out the encoded audio they carry.
 */
public abstract class AudioDepacketizer extends BaseAudioProcessor {
    protected AudioDepacketizer(IAudioOutput output) {
        super(output);
    }

    protected AudioDepacketizer(AudioFormat outputFormat) {
        super(outputFormat);
    }

    protected AudioDepacketizer(AudioFormat inputFormat, AudioFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
