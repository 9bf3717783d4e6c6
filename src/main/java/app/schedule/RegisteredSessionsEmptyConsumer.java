/*
 * View callback that carries the registration enabled flag and a registration ticket, and passes
 * both to the schedule day view's onRegisteredSessionsEmpty when accept runs.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;

public final class RegisteredSessionsEmptyConsumer implements Consumer {
    /**
     * A primitive boolean, unlike the boxed flag in RegistrationEnabledConsumer, so it can never
     * be null.
     */
    public final boolean registrationEnabled;
    public final RegistrationTicket ticket;

    public RegisteredSessionsEmptyConsumer(boolean registrationEnabled, RegistrationTicket registrationTicket) {
        this.registrationEnabled = registrationEnabled;
        this.ticket = registrationTicket;
    }

    @Override
    public final void accept(Object obj) {
        ((ScheduleDayPresenter.View) obj).onRegisteredSessionsEmpty(this.registrationEnabled, this.ticket);
    }
}
