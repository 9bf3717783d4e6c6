/*
 * Callback that gives a mention view the attendee list captured at construction; the same list
 * object is passed on, not a copy.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import java.util.List;

public final class MentionAttendeesListConsumer implements Consumer {
    public final List attendees;

    public MentionAttendeesListConsumer(List attendees) {
        this.attendees = attendees;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((MentionAttendeesPresenter.View) obj).showAttendees(this.attendees);
    }
}
