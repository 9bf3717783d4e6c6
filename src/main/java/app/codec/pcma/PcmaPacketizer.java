/*
 * Packetizer for PCMA audio, configured with a PcmaFormat built from the given audio config.
 */
package app.codec.pcma;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioPacketizer;

public class PcmaPacketizer extends BasicAudioPacketizer {

    public PcmaPacketizer(AudioConfig config) {
        super(new PcmaFormat(config));
    }

    @Override
    public String getLabel() { return "PCMA (G.711a) Packetizer"; }
}
