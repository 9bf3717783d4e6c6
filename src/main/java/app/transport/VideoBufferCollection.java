/*
 * A typed collection of a video frame's TimedBuffers. It gives the generic base its array type and
 * its empty instances.
 */
package app.transport;

import fm.lanvozo.VideoFormat;

import java.util.ArrayList;

/**
 * The buffers of a video frame.
 */
public class VideoBufferCollection extends BufferCollection<TimedBuffer, VideoBufferCollection, VideoFormat> {
    @Override
    public Object[] toArray(ArrayList lst) {
        // Passing a TimedBuffer[] makes toArray return that runtime type, so the cast holds.
        return (TimedBuffer[]) lst.toArray(new TimedBuffer[0]);
    }

    @Override
    public SyncCollection createEmpty() {
        return new VideoBufferCollection();
    }
}
