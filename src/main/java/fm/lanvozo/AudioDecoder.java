package fm.lanvozo;

import app.transport.BaseAudioProcessor;

/**
 * An audio step that decodes an encoding (input format) into raw audio (output format).
 */
public abstract class AudioDecoder extends BaseAudioProcessor {
    protected AudioDecoder(AudioFormat inputFormat, AudioFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
