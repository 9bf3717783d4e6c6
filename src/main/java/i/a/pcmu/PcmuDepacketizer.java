package i.a.pcmu;

import fm.lanvozo.AudioConfig;

import app.transport.BasicAudioDepacketizer;

/**
 * Depacketizer for PCMU payloads, with its format built from the given output config.
 */
public class PcmuDepacketizer extends BasicAudioDepacketizer {

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param outputAudioConfig The output audio configuration.
	 */
	public PcmuDepacketizer(AudioConfig outputAudioConfig) {
		super(new PcmuFormat(outputAudioConfig));
	}
	@Override
	public String getLabel() {
		return "PCMU (G.711u) Depacketizer";
	}
}
