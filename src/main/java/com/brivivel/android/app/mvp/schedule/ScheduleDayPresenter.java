/*
 * Defines the contract for one day's session list. The view is attached with a date and a schedule
 * id and can request logout. In return it receives the day's sessions with the zone to show them
 * in, plus callbacks for registration state, past-session marking and three distinct empty-list
 * cases.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public interface ScheduleDayPresenter extends Presenter<ScheduleDayPresenter.View> {

    void attachView(View view, LocalDate date, String scheduleId);

    void logout();

    interface View {
        void onSessionListUpdated(List<Session> sessions, ZoneId timezone);

        void onIndicatePastSessions(boolean enabled);

        void onLogout();

        void onRegistrationEnabled(boolean enabled);

        void onRegisteredSessionsEmpty(boolean modificationDisabled, RegistrationTicket ticket);

        void onSessionsEmpty();

        void onTicketsEmpty(String scheduleId);
    }
}
