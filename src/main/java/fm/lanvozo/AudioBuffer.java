package fm.lanvozo;

import app.transport.Frame;

/**
 * The data of an audio frame in one audio format.
 */
public class AudioBuffer extends MediaBuffer<AudioFormat, AudioBuffer> {
    public AudioBuffer(Frame dataBuffer, AudioFormat format) {
        super(dataBuffer, format);
    }

    public AudioBuffer(Frame[] dataBuffers, AudioFormat format) {
        super(dataBuffers, format);
    }

    @Override
    public AudioBuffer createBuffer(Frame[] dataBuffers, AudioFormat format) {
        return new AudioBuffer(dataBuffers, format);
    }
}
