/*
 * Groups audio tracks under a fixed display label and narrows a raw list of tracks into a typed
 * AudioTrack array.
 */
package app.transport;

import fm.lanvozo.AudioTrack;

import java.util.ArrayList;

public class AudioBranch extends TrackGroup implements Trackable, Listener, Notifier {
    public AudioBranch(AudioTrack[] tracks) {
        super(tracks);
    }

    @Override
    public String getLabel() {
        return "Audio Branch";
    }

    @Override
    public AudioTrackBase[] filterTracks(ArrayList tracks) {
        // Each element must be an AudioTrack, or toArray throws ArrayStoreException.
        return (AudioTrack[]) tracks.toArray(new AudioTrack[0]);
    }
}
