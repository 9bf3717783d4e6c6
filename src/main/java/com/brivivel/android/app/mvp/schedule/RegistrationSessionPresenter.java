/*
 * Defines the contract between the single-session registration screen and its presenter. The view
 * is attached with an event id and a ticket id from a deep link, which may be null, and pushes
 * reminder changes back. The presenter answers through View with registration info, the enabled
 * state and the current reminder.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.utils.Reminder;

public interface RegistrationSessionPresenter extends Presenter<RegistrationSessionPresenter.View> {

    void attachView(RegistrationSessionPresenter.View schedulePresenter, String eventId, String deepLinkTicketId);

    void updateReminder(Reminder reminder, boolean isEventRegistered);

    interface View {
        void onShowRegistrationInfo(RegistrationSession session,
                                    RegistrationTicket ticket,
                                    boolean multipleTickets);

        void onRegistrationEnabled(boolean state);

        void onReminderUpdated(Reminder reminder);
    }
}
