/*
 * Callback under a fixed id that receives a DtmfTone and only checks that its AudioStream
 * reference is non-null.
 */
package app.transport;

import app.dtmf.DtmfTone;

import java.util.Objects;

public class DtmfReceiverHandler implements ActionCallback
{

    public final AudioStream dtmfHandler;

    public DtmfReceiverHandler(AudioStream source) 
    {
        this.dtmfHandler = source;
    }

    @Override
    public void invoke(Object value) 
    {
		// A value that is not a DtmfTone makes this cast throw ClassCastException.
		DtmfTone tone = (DtmfTone) value;
        Objects.requireNonNull(this.dtmfHandler);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.AudioStream.dtmfReceiver_OnTone";
    }

}
