/*
 * View callback that stores a boxed Boolean and passes it to the schedule day view's
 * onRegistrationEnabled; RegistrationEnabledDispatcher creates one for each emitted value.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;

public final class RegistrationEnabledConsumer implements Consumer {
    public final Boolean registrationEnabled;

    public RegistrationEnabledConsumer(Boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    @Override
    public final void accept(Object obj) {
        ((ScheduleDayPresenter.View) obj).onRegistrationEnabled(this.registrationEnabled);
    }
}
