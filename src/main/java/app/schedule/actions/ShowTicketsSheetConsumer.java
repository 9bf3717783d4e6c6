/*
 * Consumer that ignores its argument, opens the session's tickets bottom sheet in the fragment's
 * child fragment manager and wires the sheet's modify requests back to this fragment.
 */
package app.schedule.actions;

import androidx.core.util.Consumer;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionTicketsBottomSheetFragment;

public final class ShowTicketsSheetConsumer implements Consumer {
    public final SessionFragment fragment;

    public ShowTicketsSheetConsumer(SessionFragment sessionFragment) {
        this.fragment = sessionFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Modify requests from the sheet go through TicketSessionCallback to the fragment's
        // modification presenter; the analytics event follows once the sheet is shown.
        SessionTicketsBottomSheetFragment.show(this.fragment.sessionId, this.fragment.getChildFragmentManager())
                .setModifySessionCallback(new TicketSessionCallback(this.fragment));
        Logbook.logRegistrationDetailsShowTickets();
    }
}
