/*
 * On click, switches the app content to the ticket session registration screen. It passes the
 * captured ticket wrapped in TicketRegistrationParams.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.TicketRegistrationParams;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.ui.navigation.ContentTypes;

public final class TicketRegistrationClickListener implements View.OnClickListener {
    public final SchedulePagerFragment fragment;
    public final RegistrationTicket ticket;

    @Override
    public final void onClick(View it) {
        // The pager is used through its BaseAppFragment type, which is where contentSwitcher is
        // reached from.
        BaseAppFragment fragmentClone = fragment;
        RegistrationTicket ticketClone = ticket;

        fragmentClone.contentSwitcher().switchContent(ContentTypes.TICKET_SESSION_REGISTRATION, new TicketRegistrationParams(ticketClone));
    }

    public TicketRegistrationClickListener(SchedulePagerFragment fragment, RegistrationTicket ticket) {
        this.fragment = fragment;
        this.ticket = ticket;
    }
}
