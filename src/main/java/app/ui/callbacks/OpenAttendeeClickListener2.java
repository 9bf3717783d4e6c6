/*
 * Opens the attendee screen for a post's owner when tapped.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class OpenAttendeeClickListener2 implements View.OnClickListener {

    public final PostDetailsFragment fragment;
    public final TimelineDetails details;

    public OpenAttendeeClickListener2(PostDetailsFragment fragment, TimelineDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public final void onClick(View v) {
        BaseAppFragment fragment = this.fragment;
        TimelineDetails details = this.details;
        // The owner's id is read at click time from the details captured at construction, then
        // passed to AttendeeParams.create for the ATTENDEE content type through the fragment's
        // content switcher.
        fragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(details.owner.id()));
    }
}
