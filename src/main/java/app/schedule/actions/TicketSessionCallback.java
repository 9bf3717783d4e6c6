/*
 * Bottom-sheet callback that forwards a chosen session and ticket to the session fragment's
 * modification presenter, so the tickets sheet can start a modification without holding the
 * presenter.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionTicketsBottomSheetFragment;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;

public final class TicketSessionCallback implements SessionTicketsBottomSheetFragment.Callback {
    public final SessionFragment fragment;

    public TicketSessionCallback(SessionFragment sessionFragment) {
        this.fragment = sessionFragment;
    }

    @Override
    public final void modifyTicketSession(RegistrationSession registrationSession, RegistrationTicket registrationTicket) {
        // This is the same presenter call ModifySessionClickListener makes when it holds a ticket.
        this.fragment.modificationPresenter.modifyTicketSession(registrationSession, registrationTicket);
    }
}
