/*
 * Click listener that opens an attendee screen from photo details. It wraps the attendee id given
 * at construction in AttendeeParams and passes it to the fragment's content switcher as ATTENDEE
 * content.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class OpenAttendeeClickListener implements View.OnClickListener {
    public final PhotoDetailsFragment fragment;
    public final String attendeeId;

    public OpenAttendeeClickListener(PhotoDetailsFragment fragment, String attendeeId) {
        this.fragment = fragment;
        this.attendeeId = attendeeId;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is widened to BaseAppFragment to reach contentSwitcher(). Each listener
        // carries a single attendee id, so each attendee view needs its own instance.
        BaseAppFragment baseAppFragment = fragment;
        String attendeeId = this.attendeeId;
        baseAppFragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendeeId));
    }
}
