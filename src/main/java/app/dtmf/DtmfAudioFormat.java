package app.dtmf;

import fm.lanvozo.AudioFormat;

/**
 * Represents a dtmf audio encoding.
 */
public class DtmfAudioFormat extends AudioFormat
{

    /**
     * Initializes a new DTMF audio encoding.
     */
	
    public DtmfAudioFormat(int clockRate)
    {
        // Uses the DTMF format name with one channel, at the caller's clock rate.
        super(AudioFormat.getDtmfName(), clockRate, 1);
        super.setIsFixedBitrate(true);
        super.setIsInjected(true);
    }
}
