/*
 * Callback that casts each item to a MediaFrame and passes it to receiveFrame on the stored
 * RtpReceiver; getId returns a constant identifier.
 */
package app.transport;

import fm.lanvozo.MediaFrame;

public class FecFrameHandler implements ActionCallback
{
    // class members
	public final RtpReceiver receiver;
	
	public FecFrameHandler(RtpReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void invoke(final Object fecFrame) {
		final MediaFrame frame = (MediaFrame) fecFrame;
		this.receiver.receiveFrame(frame);
	}
	
	@Override
	public String getId() {
		return "fm.lanvozo.RtpReceiver<TFrame,TBuffer,TBufferCollection,TFormat,TFormatCollection>.processFec";
	}
}
