package app.transport;

import fm.lanvozo.IAction0;

import java.util.ArrayList;

/**
 * Base of a media track: its mute and disable state, its destroyed flag and the actions an
 * ActionRunner runs for it.
 */
public class AudioTrackBase<TIOutput, TIOutputCollection, TIInput, TIInputCollection, TIElement, TSource, TSink, TPipe, TTrack, TBranch, TFrame, TBuffer, TBufferCollection, TFormat> {
    /** A non-generic list type, so callers through the raw type still see IAction0 elements. */
    public static class ActionList extends ArrayList<IAction0> {
    }

    public final ActionList actions = new ActionList();
    public boolean destroyed;
    public boolean disabled;
    public boolean muted;

    public boolean getDisabled() {
        return disabled;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    /** Only the first call destroys the track and returns true. */
    public synchronized boolean destroy() {
        if (destroyed) {
            return false;
        }
        destroyed = true;
        return true;
    }
}
