/*
 * Groups tracks and derives group state from them. allTracks passes the stored list through the
 * subclass's filterTracks, and getDisabled, getMuted, setMuted, enabledTracks and destroy all work
 * on that filtered view. destroy uses the lock-guarded disposed flag so teardown runs once, and
 * getPersistent always reports false.
 */
package app.transport;

import fm.lanvozo.IMediaInput;
import fm.lanvozo.IMediaOutput;
import fm.lanvozo.IMediaOutputCollection;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

import java.util.ArrayList;

public abstract class TrackGroup<
        TIOutput extends IMediaOutput<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat>,
        TIOutputCollection extends IMediaOutputCollection<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat, TIOutputCollection>,
        TIInput extends IMediaInput<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat>,
        TIInputCollection extends AudioSourceList<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat, TIInputCollection>,
        TIElement extends TrackElement,
        TSource extends MediaSourceHolder<TIOutput, TIInput, TIInputCollection, TSource, TFrame, TBuffer, TBufferCollection, TFormat>,
        TSink extends AudioSinkBase<TIOutput, TIOutputCollection, TIInput, TSink, TFrame, TBuffer, TBufferCollection, TFormat>,
        TPipe extends PipeBase<TIOutput, TIOutputCollection, TIInput, TIInputCollection, TPipe, TFrame, TBuffer, TBufferCollection, TFormat>,
        TTrack extends AudioTrackBase<TIOutput, TIOutputCollection, TIInput, TIInputCollection, TIElement, TSource, TSink, TPipe, TTrack, TBranch, TFrame, TBuffer, TBufferCollection, TFormat>,
        TBranch extends TrackGroup<TIOutput, TIOutputCollection, TIInput, TIInputCollection, TIElement, TSource, TSink, TPipe, TTrack, TBranch, TFrame, TBuffer, TBufferCollection, TFormat>,
        TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>,
        TBuffer extends MediaBuffer<TFormat, TBuffer>,
        TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>,
        TFormat extends MediaFormat<TFormat>
        > extends LayoutBase implements TrackElement, Notifier {

    // Holds the non-null tracks passed to the constructor; the other methods read it through
    // filterTracks.
    public ArrayList<TTrack> tracks;

    // Decides which tracks the group exposes; it is applied to the full list by allTracks and
    // again to the enabled subset by enabledTracks.
    public abstract TTrack[] filterTracks(ArrayList<TTrack> tracks);

    @Override
    public abstract String getLabel();

    @Override
    public boolean getPersistent() {
        return false;
    }

    public boolean disposed;
    public Object lock;

    // IdGenerator2.initialize runs before any field is set. A null array leaves the group empty
    // and null entries are dropped, so [a, null, b] stores a and b.
    public TrackGroup(TTrack[] tracks) {
        IdGenerator2.initialize();
        this.tracks = new ArrayList<TTrack>();
        disposed = false;
        this.lock = new Object();

        if (tracks != null) {
            for (TTrack track : tracks) {
                if (track != null) {
                    this.tracks.add(track);
                }
            }
        }
    }

    // Only the first call returns true, and later calls return false without touching the tracks.
    // The flag is set under the lock, but tracks are destroyed after the lock is released,
    // skipping any already destroyed.
    @Override
    public boolean destroy() {
        synchronized (lock) {
            if (disposed) {
                return false;
            }

            disposed = true;
        }

        for (TTrack track : this.allTracks()) {
            if (!track.destroyed) {
                track.destroy();
            }
        }

        return true;
    }

    // An empty result from allTracks gives false. Otherwise the group is disabled only when
    // every returned track reports disabled.
    @Override
    public boolean getDisabled() {
        TTrack[] tracks = this.allTracks();
        if (tracks == null || tracks.length <= 0) {
            return false;
        }

        for (TTrack track : tracks) {
            if (!track.getDisabled()) {
                return false;
            }
        }

        return true;
    }

    // True if any track is muted, so one muted track marks the whole group muted; an empty result
    // gives false.
    @Override
    public boolean getMuted() {
        for (TTrack track : allTracks()) {
            if (track.getMuted()) {
                return true;
            }
        }
        return false;
    }

    // Builds the non-disabled subset of allTracks and filters it again. For example, three tracks
    // with one disabled hand a two-element list to filterTracks.
    public TTrack[] enabledTracks() {
        ArrayList<TTrack> enabledTracks = new ArrayList<TTrack>();

        for (TTrack trackAudio : allTracks()) {
            if (!trackAudio.getDisabled()) {
                enabledTracks.add(trackAudio);
            }
        }

        return filterTracks(enabledTracks);
    }

    public TTrack[] allTracks() {
        return filterTracks(tracks);
    }

    // Applies the value to every track from allTracks, so tracks that filterTracks excludes keep
    // their own state.
    @Override
    public void setMuted(boolean value) {
        for (TTrack track : allTracks()) {
            track.setMuted(value);
        }
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
