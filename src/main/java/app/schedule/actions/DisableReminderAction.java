/*
 * Deferred action that turns the given reminder off through the fragment's registration presenter;
 * EnableReminderAction makes the same call with true instead of false.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.actions.Action0;

public final class DisableReminderAction implements Action0 {
    public final Reminder reminder;
    public final SessionFragment fragment;

    public DisableReminderAction(SessionFragment sessionFragment, Reminder reminder) {
        this.fragment = sessionFragment;
        this.reminder = reminder;
    }

    @Override
    public final void call() {
        // The presenter field is read at call time, not at construction, so it must be set by
        // then.
        this.fragment.registrationSessionPresenter.updateReminder(this.reminder, false);
    }
}
