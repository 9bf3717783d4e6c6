/*
 * Wraps each list of attendees it receives into one FakeAttendeeFeature, using the hub settings
 * captured at construction.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.settings.HubSettings;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class FakeAttendeeFeatureFactory implements Function<List<Attendee>, Feature> {

    public final NotesFragment fragment;
    public final HubSettings hubSettings;

    public FakeAttendeeFeatureFactory(NotesFragment fragment, HubSettings hubSettings) {
        this.fragment = fragment;
        this.hubSettings = hubSettings;
    }

    @Override
    public Feature apply(List<Attendee> attendees) {
        // The activity is read from the fragment on every call rather than stored. It therefore
        // reflects the fragment's current attachment, and getActivity() returns null while the
        // fragment is detached.
        return new FakeAttendeeFeature(attendees, hubSettings, fragment.getActivity());
    }
}
