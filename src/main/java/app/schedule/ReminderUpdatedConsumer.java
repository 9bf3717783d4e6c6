/*
 * View callback holding one reminder; accept casts its argument to the registration session view
 * and calls onReminderUpdated with that reminder.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.utils.Reminder;

public final class ReminderUpdatedConsumer implements Consumer {
    public final Reminder reminder;

    public ReminderUpdatedConsumer(Reminder reminder) {
        this.reminder = reminder;
    }

    @Override
    public final void accept(Object obj) {
        ((RegistrationSessionPresenter.View) obj).onReminderUpdated(this.reminder);
    }
}
