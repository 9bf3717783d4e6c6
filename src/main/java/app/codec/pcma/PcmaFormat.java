/*
 * Audio format for PCMA with static RTP payload type 8. The no-argument form defaults to 8000 Hz
 * mono, and createInstance returns that default configuration.
 */
package app.codec.pcma;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;


public class PcmaFormat extends AudioFormat {

    public PcmaFormat() {
        this(new AudioConfig(8000, 1));
    }

    public PcmaFormat(AudioConfig config) {
        super(AudioFormat.getPcmaName(), config.clockRate, config.channelCount);
        this.setStaticPayloadType(8);
    }

    @Override
    public AudioFormat createInstance() {
        return new PcmaFormat();
    }
}
