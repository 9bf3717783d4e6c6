package app.transport;

import java.util.ArrayList;

/**
 * The frames a delay buffer holds, oldest timestamp first.
 */
public class FrameQueue {
    public final ArrayList<fm.lanvozo.MediaFrame> frames = new ArrayList<fm.lanvozo.MediaFrame>();

    /** Adds a frame after those with a timestamp not later than its own. */
    public synchronized void push(Object item) {
        fm.lanvozo.MediaFrame frame = (fm.lanvozo.MediaFrame) item;
        int index = frames.size();
        while (index > 0 && frames.get(index - 1).timestamp > frame.timestamp) {
            index--;
        }
        frames.add(index, frame);
    }

    /** Takes the oldest frame, or null when empty. */
    public synchronized fm.lanvozo.MediaFrame pop() {
        return frames.isEmpty() ? null : frames.remove(0);
    }
}
