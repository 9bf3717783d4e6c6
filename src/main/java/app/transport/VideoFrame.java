package app.transport;

import fm.lanvozo.MediaFrame;

public class VideoFrame extends MediaFrame
{
    @Override
    public Object clone() {
        // Cloning goes through l_4, so clone and l_4 return the same kind of copy.
        return (VideoFrame)super.l_4();
    }

    @Override
    public MediaFrame l_4() {
        return (VideoFrame)super.l_4();
    }

    @Override
    public MediaFrame m() {
        // This returns an empty frame of the same subtype.
        return new VideoFrame();
    }

    @Override
    public MediaBufferList n() {
        // Video frames keep their buffers in a video-specific buffer list.
        return new VideoBufferList();
    }

    public VideoFrame() {
    }

    public VideoFrame(final VideoBuffer buffer) {
        super(buffer);
    }

    @Override
    public String toString() {
        return "Video Frame";
    }
}
