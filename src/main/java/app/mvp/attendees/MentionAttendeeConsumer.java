/*
 * Callback that tells a mention view to insert a mention of one fixed attendee, held in the
 * stripped attendee form that the view's mentionAttendee takes.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

public final class MentionAttendeeConsumer implements Consumer {
    public final AttendeeStripped attendee;

    public MentionAttendeeConsumer(AttendeeStripped attendeeStripped) {
        this.attendee = attendeeStripped;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((MentionAttendeesPresenter.View) obj).mentionAttendee(this.attendee);
    }
}
