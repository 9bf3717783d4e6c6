package app.codec;

import app.transport.MediaPipe;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Hands each frame a pipe raises to every frame handler registered on it, in order; a handler may
 * remove itself while this runs.
 */
public class FrameDispatcher implements IAction1<AudioFrame> {
    public final MediaPipe pipe;

    public FrameDispatcher(MediaPipe pipe) {
        this.pipe = pipe;
    }

    @Override
    public void invoke(AudioFrame frame) {
        for (IAction1<AudioFrame> handler : new ArrayList<IAction1<AudioFrame>>(pipe.frameHandlers)) {
            handler.invoke(frame);
        }
    }
}
