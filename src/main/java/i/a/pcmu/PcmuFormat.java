package i.a.pcmu;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;


/**
 * Audio format for G.711 mu-law.
 */
public class PcmuFormat extends AudioFormat {

	/**
	 * Initializes a new instance of the class.
	 *
	 */
	public PcmuFormat() {
		// Default is 8000 Hz with one channel.
		this(new AudioConfig(8000, 1));
	}
	@Override
	public AudioFormat createInstance() {
		return new PcmuFormat();
	}
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param outputAudioConfig The audio configuration.
	 */
	public PcmuFormat(AudioConfig outputAudioConfig) {
		super(AudioFormat.getPcmuName(), outputAudioConfig.clockRate, outputAudioConfig.channelCount);

		// Static RTP payload type 0 is the one assigned to PCMU.
		super.setStaticPayloadType(0);
	}

}
