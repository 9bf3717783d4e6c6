/*
 * Opens the attendee screen for one recent attendee when clicked. The holder's adapter field leads
 * to the activity's content switcher. The attendee captured at construction supplies the id, so
 * each attendee view needs its own listener.
 */
package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.RecentAttendeesViewHolder;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class RecentAttendeeClickListener implements View.OnClickListener {

    public final RecentAttendeesViewHolder holder;
    public final AttendeeStripped attendee;

    public RecentAttendeeClickListener(RecentAttendeesViewHolder holder, AttendeeStripped attendee) {
        super();
        this.holder = holder;
        this.attendee = attendee;
    }

    @Override
    public final void onClick(View view) {
        this.holder.mBaseSocialContentAdapter.getSocialAdapterContainer().getBaseActivity().contentSwitcher()
                .switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(this.attendee.id()));
    }
}
