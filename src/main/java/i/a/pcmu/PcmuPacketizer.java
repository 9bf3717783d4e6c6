package i.a.pcmu;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioPacketizer;

/**
 * Packetizer for PCMU payloads, with its format built from the given input config.
 */
public class PcmuPacketizer extends BasicAudioPacketizer {

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param inputAudioConfig The input audio configuration.
	 */
	public PcmuPacketizer(AudioConfig inputAudioConfig) {
		super(new PcmuFormat(inputAudioConfig));
	}
	@Override
	public String getLabel() {
		return "PCMU (G.711u) Packetizer";
	}
}
