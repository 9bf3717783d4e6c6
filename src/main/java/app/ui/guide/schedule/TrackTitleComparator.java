/*
 * Orders tracks by title, placing the track with id "id_none" last.
 */
package app.ui.guide.schedule;

import com.brivivel.android.app.model.features.items.Track;

import java.util.Comparator;

public final class TrackTitleComparator implements Comparator {
    public static final TrackTitleComparator instance = new TrackTitleComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Titles compare with String.compareTo, so case matters, for example "Main" sorts before
        // "break". Here the id is dereferenced directly, so a track with a null id throws.
        Track track = (Track) o1;
        Track track2 = (Track) o2;
        // The "none" track always sorts last
        return track.id().equals("id_none") ? 1 : track2.id().equals("id_none") ? -1 : track.title().compareTo(track2.title());
    }
}
