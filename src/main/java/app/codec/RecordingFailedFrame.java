package app.codec;

import app.transport.Frame;
import fm.lanvozo.MediaControlFrame;

/**
 * Raised downstream by a recording sink when a frame could not be written.
 */
public class RecordingFailedFrame extends MediaControlFrame {
    public RecordingFailedFrame() {
        super(Frame.allocate(4));
    }
}
