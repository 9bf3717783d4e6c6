/*
 * Click listener that logs a tap on the no-sessions modify option and opens the registration flow
 * for the ticket captured at construction.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.model.registration.RegistrationTicket;

public final class RegistrationTicketClickListener implements View.OnClickListener {
    public final DayFragment fragment;
    public final RegistrationTicket ticket;

    public RegistrationTicketClickListener(DayFragment dayFragment, RegistrationTicket registrationTicket) {
        this.fragment = dayFragment;
        this.ticket = registrationTicket;
    }

    @Override
    public final void onClick(View view) {
        // Logging happens before navigation, so the event is recorded even if opening the
        // registration throws.
        Logbook.logRegistrationTapNoSessionsModify();
        this.fragment.openTicketRegistration(this.ticket);
    }
}
