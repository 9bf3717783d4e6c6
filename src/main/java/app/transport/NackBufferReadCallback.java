package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * Turns a NACK item read from the buffer into one NACK feedback frame and sends it through the
 * receiver.
 */
public class NackBufferReadCallback implements ActionCallback {

    public final RtpReceiver receiver;

    public NackBufferReadCallback(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void invoke(Object item) {
        NackItem nackItem = (NackItem) item;
        RtpReceiver receiver = this.receiver;
        // The frame starts from a 16-byte buffer taken from the pool.
        NackFeedbackFrame frame = new NackFeedbackFrame(Frame.allocate(16));
        // A null item produces a frame with a null item array rather than an empty one.
        frame.setItems(nackItem == null ? null : new NackItem[]{nackItem});
        frame.setFormat(12);
        frame.setMediaSourceSsrc(receiver.remoteSsrc);
        ValueFunction sendFunction = receiver.controlFrameSender;
        // a result of 0 means the frame was not sent
        if (sendFunction != null && ((Integer) sendFunction.invoke(new MediaControlFrame[]{frame})).intValue() == 0) {
            receiver.onNackNotSent();
        }
    }

    @Override
    public String getId() {
        // Fixed identifier string; callers may match on it, so keep it unchanged.
        return "fm.lanvozo.RtpReceiver<TFrame,TBuffer,TBufferCollection,TFormat,TFormatCollection>.legacyNackBufferReadNackCallback";
    }
}
