package fm.lanvozo;

import app.transport.TimedBuffer;
import app.transport.VideoFrame;

import java.util.ArrayList;

/**
 * A video pipeline step (packetizer, depacketizer, converter): takes frames in its input format, works on the
 * buffer of that format (doProcessFrame) and raises the frames it puts out to its frame handlers.
 */
public abstract class VideoPipe {
    private VideoFormat inputFormat;
    private VideoFormat outputFormat;
    private final ArrayList<IAction1<VideoFrame>> frameHandlers = new ArrayList<IAction1<VideoFrame>>();
    private boolean disabled;
    private boolean destroyed;

    protected VideoPipe(VideoFormat inputFormat, VideoFormat outputFormat) {
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    /** Describes the step in logs. */
    public abstract String getLabel();

    /** Works on the buffer in the input format; the frame it raises carries the buffer it adds. */
    public abstract void doProcessFrame(MediaFrame frame, MediaBuffer buffer);

    /** Lets go of what the step holds. */
    public abstract void doDestroy();

    public VideoFormat getInputFormat() {
        return inputFormat;
    }

    public VideoFormat getOutputFormat() {
        return outputFormat;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public void addOnFrame(IAction1<VideoFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.add(handler);
        }
    }

    public void removeOnFrame(IAction1<VideoFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.remove(handler);
        }
    }

    /**
     * Hands the frame's buffer in the input format to doProcessFrame; a disabled or destroyed step, or a frame with
     * no such buffer, is passed over.
     */
    public void processFrame(VideoFrame frame) {
        if (disabled || destroyed) {
            return;
        }
        TimedBuffer buffer = inputFormat == null ? frame.getLastBuffer() : frame.findBufferByFormat(inputFormat);
        if (buffer == null) {
            return;
        }
        doProcessFrame(frame, buffer);
    }

    /** Gives the frame to each frame handler, in the order they were added. */
    public void raiseFrame(VideoFrame frame) {
        ArrayList<IAction1<VideoFrame>> handlers;
        synchronized (frameHandlers) {
            handlers = new ArrayList<IAction1<VideoFrame>>(frameHandlers);
        }
        for (IAction1<VideoFrame> handler : handlers) {
            handler.invoke(frame);
        }
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            doDestroy();
        }
    }
}
