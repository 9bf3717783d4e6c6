package fm.lanvozo;

import app.transport.BaseAudioProcessor;

/**
 * An audio step that encodes raw audio (input format) into an encoding (output format).
 */
public abstract class AudioEncoder extends BaseAudioProcessor {
    protected AudioEncoder(AudioFormat inputFormat, AudioFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
