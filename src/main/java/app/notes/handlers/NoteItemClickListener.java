/*
 * Opens the item a note is attached to when the note row is clicked. Attendee targets are looked
 * up by id in the fragment's current attendee list and opened as attendee content. Other targets
 * with a feature class are turned into navigation params. A GuideItem or Place is then reported as
 * opened from notes, and the target is shown through the content switcher.
 */
package app.notes.handlers;

import android.view.View;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.utils.Utils;

public final class NoteItemClickListener implements View.OnClickListener {

    public final ViewNoteFragment fragment;
    public final NoteBriefcase noteBriefcase;
    public final Bookmarkable bookmarkable;

    public NoteItemClickListener(ViewNoteFragment fragment, NoteBriefcase noteBriefcase, Bookmarkable bookmarkable) {
        this.fragment = fragment;
        this.noteBriefcase = noteBriefcase;
        this.bookmarkable = bookmarkable;
    }

    @Override
    public void onClick(View view) {
        final String eventId = noteBriefcase.getEventId();
        // The attendee is matched by id against the live list rather than opened from the stored
        // target. If no attendee with that id is present, the click does nothing.
        if (bookmarkable instanceof Attendee) {
            // open the matching attendee from the current attendee list, if any
            for (Attendee attendee : fragment.attendeesCursor.getState().attendees()) {
                if (attendee.getId().equals(bookmarkable.getId())) {
                    fragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendee));
                    return;
                }
            }
            return;
        }
        // Targets for which getFeauteClass returns null are ignored.
        if (Utils.getFeauteClass(bookmarkable) != null) {
            if (!fragment.mAppId.equals(eventId)) {
                CommonHelpers.newStringBuilder("s_").append(fragment.mAppId).toString().equals(eventId);
            }
            final SwitcherParams params = NavigationParams.fromObjectItem(bookmarkable);
            // When fromObjectItem returns null, no report is sent and nothing opens.
            if (params != null) {
                // Guide items and places expose their ids through different accessors, so each is
                // reported separately. Other bookmarkable types open without a report.
                if (bookmarkable instanceof GuideItem) {
                    final GuideItem item = (GuideItem) bookmarkable;
                    fragment.mKeenHelper.reportObjectDetails(item.getFeatureId(), item.getType(), item.getId(), null, "notes");
                } else if (bookmarkable instanceof Place) {
                    final Place place = (Place) bookmarkable;
                    fragment.mKeenHelper.reportObjectDetails(place.featureId(), place.type(), place.id(), null, "notes");
                }
                fragment.contentSwitcher().switchContent(params);
            }
        }
    }
}
