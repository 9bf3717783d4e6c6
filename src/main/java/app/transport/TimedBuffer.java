package app.transport;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.VideoFormat;

/**
 * The data of a video frame in one video format (raw or encoded), with the picture's width and height in pixels
 * (-1 when not known).
 */
public class TimedBuffer extends MediaBuffer<VideoFormat, TimedBuffer> {
    public int width = -1;
    public int height = -1;

    public TimedBuffer(Frame dataBuffer, VideoFormat format) {
        super(dataBuffer, format);
    }

    public TimedBuffer(int width, int height, Frame[] dataBuffers, VideoFormat format) {
        super(dataBuffers, format);
        this.width = width;
        this.height = height;
    }

    /** The data: the only data buffer, or the data buffers joined into one. */
    public Frame getDataBuffer() {
        return getData();
    }

    @Override
    public TimedBuffer createBuffer(Frame[] dataBuffers, VideoFormat format) {
        return new TimedBuffer(width, height, dataBuffers, format);
    }
}
