/*
 * Rx consumer that casts each emission to a Reminder, wraps it in a ReminderUpdatedConsumer and
 * passes that to the registration session presenter's withView, so the view receives
 * onReminderUpdated.
 */
package app.schedule;

import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenterImpl;
import com.brivivel.android.app.utils.Reminder;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReminderUpdateDispatcher implements Consumer {
    public final RegistrationSessionPresenterImpl presenter;

    public ReminderUpdateDispatcher(RegistrationSessionPresenterImpl registrationSessionPresenterImpl) {
        this.presenter = registrationSessionPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.withView(new ReminderUpdatedConsumer((Reminder) obj));
    }
}
