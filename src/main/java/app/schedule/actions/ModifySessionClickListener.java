/*
 * Click listener that starts modifying a session, choosing one of three presenter paths. A
 * registering ticket ID in the fragment's params wins, otherwise a ticket given at construction is
 * used, otherwise the current ticket is modified.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.ui.navigation.params.SessionParams;

public final class ModifySessionClickListener implements View.OnClickListener {
    public final SessionFragment fragment;
    public final RegistrationSession session;
    /**
     * May be null; with no registering ticket ID, null selects the current-ticket path.
     */
    public final RegistrationTicket ticket;

    public ModifySessionClickListener(SessionFragment sessionFragment, RegistrationSession registrationSession, RegistrationTicket registrationTicket) {
        this.fragment = sessionFragment;
        this.session = registrationSession;
        this.ticket = registrationTicket;
    }

    @Override
    public final void onClick(View view) {
        SessionFragment fragment = this.fragment;
        String registeringTicketID = ((SessionParams) fragment.getParams()).getRegisteringTicketID();
        // Example: params with an ID set and a non-null ticket still take this branch, so the
        // captured ticket is ignored and the params' timezone is passed.
        if (registeringTicketID != null) {
            fragment.ticketRegistrationModificationPresenter.modifyTicketSession(this.session, registeringTicketID,
                    ((SessionParams) fragment.getParams()).getTimezone());
        } else if (this.ticket != null) {
            fragment.modificationPresenter.modifyTicketSession(this.session, this.ticket);
        } else {
            // Reached only when both the params ID and the captured ticket are null.
            fragment.modificationPresenter.modifyCurrentTicketSession(this.session);
        }
    }
}
