/*
 * Depacketizer for PCMA audio; it hands the shared audio depacketizer a PcmaFormat built from the
 * given clock rate and channel count.
 */
package app.codec.pcma;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioDepacketizer;

public class PcmaDepacketizer extends BasicAudioDepacketizer {

    public PcmaDepacketizer(AudioConfig config) {
        super(new PcmaFormat(config));
    }

    @Override
    public String getLabel() {
        return "PCMA (G.711a) Depacketizer";
    }
}
