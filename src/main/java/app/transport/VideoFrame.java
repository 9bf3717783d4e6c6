package app.transport;

import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoFormat;

public class VideoFrame extends MediaFrame<TimedBuffer, VideoBufferCollection, VideoFormat, VideoFrame>
{
    @Override
    public Object clone() {
        // Cloning goes through copy, so clone and copy return the same kind of copy.
        return copy();
    }

    @Override
    public VideoFrame createFrame() {
        // This returns an empty frame of the same subtype.
        return new VideoFrame();
    }

    @Override
    public VideoBufferCollection createBufferCollection() {
        // Video frames keep their buffers in a video-specific buffer list.
        return new VideoBufferCollection();
    }

    public VideoFrame() {
    }

    public VideoFrame(final TimedBuffer buffer) {
        super(buffer);
    }

    @Override
    public String toString() {
        return "Video Frame";
    }
}
