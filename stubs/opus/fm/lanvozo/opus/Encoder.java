/*
 * Stand-in for the media SDK's libopus binding (fm.lanvozo.opus), a native codec engine that no registry serves
 * for the JVM. This encoder takes PCM at the configuration given and names Opus as its output, but has no engine
 * to encode, so it drops the frames, saying so once in the log.
 */
package fm.lanvozo.opus;

import app.transport.Log2;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

public class Encoder extends AudioEncoder {
    private final AudioConfig config;
    private boolean reported;

    public Encoder(AudioConfig config) {
        super(new AudioFormat(AudioFormat.getPcmName(), config.clockRate, config.channelCount), new AudioFormat("opus", config.clockRate, config.channelCount));
        this.config = config;
    }

    public AudioConfig getConfig() {
        return config;
    }

    @Override
    public String getLabel() {
        return "Opus encoder (" + config + ")";
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        if (!reported) {
            reported = true;
            Log2.log.warn(getLabel() + ": no libopus on this platform, audio frames are not encoded.");
        }
    }

    @Override
    public void doDestroy() {
    }
}
