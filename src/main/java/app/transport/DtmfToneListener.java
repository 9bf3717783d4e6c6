package app.transport;

import app.dtmf.DtmfTone;

/**
 * Listens for DTMF tone changes.
 */
public class DtmfToneListener implements ActionCallback
{
	public final AudioStream stream;


	public DtmfToneListener(AudioStream stream)
	{
		this.stream = stream;
	}

	@Override
	public void invoke(Object arg)
	{
		// the tone change is not acted upon here.
		DtmfTone tone = (DtmfTone) arg;
	}

	/**
	 * A fixed ID shared by every instance, whatever stream it holds.
	 */
	@Override
	public String getId()
	{
		return "fm.lanvozo.AudioStream.dtmfReceiver_OnToneChange";
	}
}
