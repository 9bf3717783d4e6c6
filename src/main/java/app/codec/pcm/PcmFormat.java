/*
 * Describes L16 PCM audio at the configured clock rate and channel count. It is marked
 * fixed-bitrate, with the minimum and maximum bitrates both taken from computeBitrate.
 */
package app.codec.pcm;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;

public class PcmFormat extends AudioFormat {
    public PcmFormat(AudioConfig audioConfig) {
        super(getL16Name(), audioConfig.clockRate, audioConfig.channelCount);
        setIsFixedBitrate(true);
    }

    public final int computeBitrate() {
        // Two bytes per sample per channel, times 8 bits, divided by 1000. A 48000 clock rate with
        // two channels gives 48000*2*2*8/1000 = 1536.
        return (((getConfig().clockRate * getConfig().channelCount) * 2) * 8) / 1000;
    }

    @Override
    public int getMaxBitrate() {
        return computeBitrate();
    }

    @Override
    public int getMinBitrate() {
        return computeBitrate();
    }
}
