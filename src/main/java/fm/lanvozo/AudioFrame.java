package fm.lanvozo;

import app.transport.AudioBufferCollection;

/**
 * An audio frame: its buffers (one per format) and its duration in milliseconds (-1 when not known).
 */
public class AudioFrame extends MediaFrame<AudioBuffer, AudioBufferCollection, AudioFormat, AudioFrame> {
    public long duration;

    public AudioFrame() {
        duration = -1;
    }

    public AudioFrame(long duration, AudioBuffer buffer) {
        super(buffer);
        this.duration = duration;
    }

    @Override
    public AudioFrame createFrame() {
        return new AudioFrame();
    }

    @Override
    public AudioBufferCollection createBufferCollection() {
        return new AudioBufferCollection();
    }

    @Override
    public AudioFrame copy() {
        AudioFrame frame = super.copy();
        frame.duration = duration;
        return frame;
    }
}
