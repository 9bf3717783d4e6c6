/*
 * Forwards a frame result to AudioStream.onProcessFrame with the bound stream, casting the untyped
 * argument to AudioFrame; getId returns a fixed identifier string.
 */
package app.transport;

import fm.lanvozo.AudioFrame;

public class AudioFrameHandler implements ActionCallback {

    public final AudioStream stream;

    public AudioFrameHandler(AudioStream stream) {
        this.stream = stream;
    }

    @Override
    public void invoke(Object result) {
        AudioFrame frame = (AudioFrame) result;
        AudioStream.onProcessFrame(stream, frame);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.AudioStream.audioStream_OnProcessFrame";
    }
}
