/*
 * Deferred action that switches the given reminder on via the fragment's registration presenter,
 * the counterpart of DisableReminderAction with the flag set to true.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.actions.Action0;

public final class EnableReminderAction implements Action0 {
    public final Reminder reminder;
    public final SessionFragment fragment;

    public EnableReminderAction(SessionFragment sessionFragment, Reminder reminder) {
        this.fragment = sessionFragment;
        this.reminder = reminder;
    }

    @Override
    public final void call() {
        // Fragment and reminder are captured at construction; the presenter field is read only
        // when call() runs.
        this.fragment.registrationSessionPresenter.updateReminder(this.reminder, true);
    }
}
