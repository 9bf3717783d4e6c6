package app.transport;

import fm.lanvozo.ILog;
import fm.lanvozo.MediaSourceBase;

/**
 * Base of the media sources that feed a track: its label, its run state (changed under
 * stateLock by the start and stop callbacks) and the input attached to it.
 */
public abstract class MediaSourceHolder<TIOutput, TIInput, TIInputCollection, TSource, TFrame, TBuffer, TBufferCollection, TFormat> extends MediaSourceBase {
    public static ILog log = new Logger(MediaSourceHolder.class.getName());

    public final Object stateLock = new Object();

    public MediaState state = MediaState.New;

    /** The input attached to the source (SourceAttachAction). */
    public Object input;

    public abstract String getLabel();

    public MediaState getState() {
        return state;
    }

    public void setState(MediaState state) {
        synchronized (stateLock) {
            this.state = state;
        }
    }
}
