/*
 * Defines the contract for the multi-day schedule screen. The presenter is attached with an event
 * id and restored from saved state. It is told which day is selected, asked to reload, switch
 * registration mode or scroll to now, and records list positions per day. The View also supports
 * session scrolling and receives the day list, filter and search menu data, registration and time
 * zone notices, loading state and the visibility of the now button.
 */
package com.brivivel.android.app.mvp.schedule;

import android.os.Bundle;

import com.brivivel.android.app.data.reductor.ScheduleMode;
import com.brivivel.android.app.fragments.schedule.ScrollableSessions;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public interface SchedulePresenter extends Presenter<SchedulePresenter.View> {

    /**
     * The event id identifies which schedule the screen shows.
     */
    void attachView(View view, String eventId);

    void updateScheduleRegistrationMode(ScheduleMode mode);

    void reload();

    void onCreate(Bundle savedState);

    void hideNoTicketNotification();

    void hideNoModificationNotification();

    void onDaySelected(LocalDate date);

    void onSelectedDayEmpty(boolean isPastSessions);

    void onTooltipShown();

    boolean wasTooltipShown();

    void scrollToNow();

    /**
     * Records the scroll position of one day's list as the session id, its index and its top
     * offset.
     */
    void onSaveSessionListPosition(LocalDate date, String sessionId, int index, int top);

    interface View extends ScrollableSessions {

        void onShowSchedule(List<LocalDate> days);

        void onRegisterForSessionsState(RegistrationTicket ticket);

        void onShowBookmarks(boolean show);

        /**
         * Receives every session together with the schedule and the selected zone for building the
         * filter menu.
         */
        void updateFilterMenuItem(List<Session> allSessions,
                                  ScheduleFeature schedule,
                                  ZoneId selectedTimeZone);

        void updateSearchMenuItem(boolean hasBookmarks);

        void onRegistrationDidNotLaunched();

        /**
         * Both zones are passed, so the view can tell the schedule's zone apart from the user's.
         */
        void onShowSchedulePersonalInfo(ZoneId scheduleTimeZone, ZoneId userTimeZone,
                                        RegistrationTicket ticket);

        void onHideNotification();

        void onShowModificationDisabledNotification();

        void onUpdateNowButton(boolean visible);

        void onShowNoTicketNotification();

        void openTimeline();

        void setLoading(boolean loading);

        void onUpdateScheduleRegistrationMode(ScheduleMode mode);
    }
}
