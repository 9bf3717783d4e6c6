package fm.lanvozo;

import app.transport.IdentifiedRunnable;

import java.util.ArrayList;

/**
 * The end of an audio pipeline (a player, a recorder): takes frames in its input format (the format of the first
 * frame it gets when none is given) and works on the buffer of that format (doProcessFrame) unless disabled.
 */
public abstract class AudioSink extends MediaSinkBase {
    private AudioFormat inputFormat;
    private boolean disabled;
    private boolean destroyed;
    private volatile boolean muted;
    private final ArrayList<IdentifiedRunnable> disabledChangeHandlers = new ArrayList<IdentifiedRunnable>();

    protected AudioSink() {
    }

    protected AudioSink(AudioFormat inputFormat) {
        this.inputFormat = inputFormat;
    }

    /** Describes the sink in logs. */
    public abstract String getLabel();

    /** Works on the buffer in the input format. */
    public abstract void doProcessFrame(MediaFrame frame, MediaBuffer buffer);

    /** Lets go of what the sink holds. */
    public abstract void doDestroy();

    public AudioFormat getInputFormat() {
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

    public boolean getMuted() {
        return muted;
    }

    /** A muted sink lets the frames it takes go unplayed. */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void processFrame(AudioFrame frame) {
        if (disabled || destroyed || muted) {
            return;
        }
        AudioBuffer buffer;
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
