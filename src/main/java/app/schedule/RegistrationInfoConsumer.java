/*
 * View callback that bundles a registration session, a ticket and a registered flag, and delivers
 * all three to the registration session view's onShowRegistrationInfo.
 */
package app.schedule;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;

public final class RegistrationInfoConsumer implements Consumer {
    public final RegistrationSession session;
    public final RegistrationTicket ticket;
    /**
     * All fields are final, so a later change in registration state needs a new consumer rather
     * than an update to this one.
     */
    public final boolean registered;

    public RegistrationInfoConsumer(RegistrationSession registrationSession, RegistrationTicket registrationTicket, boolean registered) {
        this.session = registrationSession;
        this.ticket = registrationTicket;
        this.registered = registered;
    }

    @Override
    public final void accept(Object obj) {
        ((RegistrationSessionPresenter.View) obj).onShowRegistrationInfo(this.session, this.ticket, this.registered);
    }
}
