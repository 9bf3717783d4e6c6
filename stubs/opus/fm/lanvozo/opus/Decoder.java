/*
 * Stand-in for the media SDK's libopus binding (fm.lanvozo.opus), a native codec engine that no registry serves
 * for the JVM. This decoder takes Opus and names PCM at the configuration given as its output, but has no engine
 * to decode, so it drops the frames, saying so once in the log.
 */
package fm.lanvozo.opus;

import app.transport.Log2;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

public class Decoder extends AudioDecoder {
    private final AudioConfig config;
    private boolean reported;

    public Decoder(AudioConfig config) {
        super(new AudioFormat("opus", config.clockRate, config.channelCount), new AudioFormat(AudioFormat.getPcmName(), config.clockRate, config.channelCount));
        this.config = config;
    }

    public AudioConfig getConfig() {
        return config;
    }

    @Override
    public String getLabel() {
        return "Opus decoder (" + config + ")";
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        if (!reported) {
            reported = true;
            Log2.log.warn(getLabel() + ": no libopus on this platform, audio frames are not decoded.");
        }
    }

    @Override
    public void doDestroy() {
    }
}
