package fm.lanvozo;

import app.transport.IdentifiedRunnable;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;

import java.util.ArrayList;

/**
 * The end of a video pipeline (a view, a recorder): takes frames in its input format (the format of the first
 * frame it gets when none is given) and works on the buffer of that format (doProcessFrame) unless disabled.
 */
public abstract class VideoSink extends MediaSinkBase {
    private VideoFormat inputFormat;
    private boolean disabled;
    private boolean destroyed;
    private final ArrayList<IdentifiedRunnable> disabledChangeHandlers = new ArrayList<IdentifiedRunnable>();
    private final ArrayList<IAction1<MediaControlFrame>> controlFrameHandlers = new ArrayList<IAction1<MediaControlFrame>>();

    protected VideoSink() {
    }

    protected VideoSink(VideoFormat inputFormat) {
        this.inputFormat = inputFormat;
    }

    /** Describes the sink in logs. */
    public abstract String getLabel();

    /** Works on the buffer in the input format. */
    public abstract void doProcessFrame(MediaFrame frame, MediaBuffer buffer);

    /** Lets go of what the sink holds. */
    public abstract void doDestroy();

    public VideoFormat getInputFormat() {
        return inputFormat;
    }

    public boolean getDisabled() {
        return disabled;
    }

    /** Changes the disabled flag; the handlers hear of each change. */
    public void setDisabled(boolean value) {
        if (disabled == value) {
            return;
        }
        disabled = value;
        ArrayList<IdentifiedRunnable> handlers;
        synchronized (disabledChangeHandlers) {
            handlers = new ArrayList<IdentifiedRunnable>(disabledChangeHandlers);
        }
        for (IdentifiedRunnable handler : handlers) {
            handler.invoke();
        }
    }

    public void addOnDisabledChange(IdentifiedRunnable handler) {
        synchronized (disabledChangeHandlers) {
            disabledChangeHandlers.add(handler);
        }
    }

    /** Adds a handler for the control frames the sink sends back up the pipeline. */
    public void addOnControlFrame(IAction1<MediaControlFrame> handler) {
        synchronized (controlFrameHandlers) {
            controlFrameHandlers.add(handler);
        }
    }

    /** Sends a control frame (a key frame request, a recording failure ...) back up the pipeline. */
    public void raiseControlFrame(MediaControlFrame frame) {
        ArrayList<IAction1<MediaControlFrame>> handlers;
        synchronized (controlFrameHandlers) {
            handlers = new ArrayList<IAction1<MediaControlFrame>>(controlFrameHandlers);
        }
        for (IAction1<MediaControlFrame> handler : handlers) {
            handler.invoke(frame);
        }
    }

    public void processFrame(VideoFrame frame) {
        if (disabled || destroyed) {
            return;
        }
        TimedBuffer buffer;
        if (inputFormat == null) {
            buffer = frame.getLastBuffer();
            if (buffer == null) {
                return;
            }
            inputFormat = buffer.format;
        } else {
            buffer = frame.findBufferByFormat(inputFormat);
            if (buffer == null) {
                return;
            }
        }
        doProcessFrame(frame, buffer);
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            doDestroy();
        }
    }
}
