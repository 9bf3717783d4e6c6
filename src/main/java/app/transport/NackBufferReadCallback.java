/*
 * Wraps one NACK entry into a NACK control frame addressed to the receiver's SSRC and sends it
 * through the receiver's nackSender. The NACK rate is logged only when that sender exists and
 * returns 0.
 */
package app.transport;

import fm.lanvozo.MediaControlFrame;

public class NackBufferReadCallback implements ActionCallback {

    public final RtpReceiver receiver;

    public NackBufferReadCallback(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void invoke(Object item) {
        NackEntry2 nackItem = (NackEntry2) item;
        RtpReceiver receiver = this.receiver;
        NackControlFrame frame = new NackControlFrame(Frame.allocate(16));
        // A null item yields a frame whose NACK list is null rather than a one-element array.
        frame.setNacks(nackItem == null ? null : new NackEntry2[]{nackItem});
        // The length field is written as 12 in a frame allocated with 16 bytes.
        frame.writeLength(12);
        frame.setMediaSourceSsrc(receiver.ssrc);
        Callback2 sendFunction = receiver.nackSender;
        // a result of 0 means the frame was sent
        if (sendFunction != null && ((Integer) sendFunction.invoke(new MediaControlFrame[]{frame})).intValue() == 0) {
            receiver.logNackRate();
        }
    }

    @Override
    public String getId() {
        // The id is a constant, so every instance reports the same id.
        return "fm.lanvozo.RtpReceiver<TFrame,TBuffer,TBufferCollection,TFormat,TFormatCollection>.legacyNackBufferReadNackCallback";
    }
}
