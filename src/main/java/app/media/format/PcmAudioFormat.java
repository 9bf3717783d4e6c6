/*
 * PCM audio format taking the config's clock rate and channel count, marked as fixed bitrate and
 * little-endian.
 */
package app.media.format;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;

public class PcmAudioFormat extends AudioFormat {

    public PcmAudioFormat(AudioConfig config) {
        super(AudioFormat.getPcmName(), config.clockRate, config.channelCount);
        this.setIsFixedBitrate(true);
        this.setLittleEndian(true);
    }
}
