/*
 * Consumer that takes a registration session and asks the day fragment's modification presenter to
 * modify it under the current ticket.
 */
package app.schedule.actions;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;

public final class ModifyTicketSessionConsumer implements Consumer {
    public final DayFragment fragment;

    public ModifyTicketSessionConsumer(DayFragment dayFragment) {
        this.fragment = dayFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The untyped argument is cast, so anything but a RegistrationSession throws
        // ClassCastException.
        this.fragment.modificationPresenter.modifyCurrentTicketSession((RegistrationSession) obj);
    }
}
