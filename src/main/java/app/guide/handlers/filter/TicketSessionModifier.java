/*
 * androidx Consumer that forwards each received RegistrationSession to the fragment's
 * modificationPresenter.modifyCurrentTicketSession, reading the presenter from the fragment on
 * each call rather than at construction.
 */
package app.guide.handlers.filter;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;

public final class TicketSessionModifier implements Consumer {

    public final ScheduleFilteredListFragment fragment;

    public TicketSessionModifier(ScheduleFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        final ScheduleFilteredListFragment fragment = this.fragment;
        final RegistrationSession session = (RegistrationSession) o;

        fragment.modificationPresenter.modifyCurrentTicketSession(session);
    }
}
