/*
 * Contract between an event card screen and its presenter. The screen passes its parameters to
 * init and forwards taps such as buying tickets, checking in, ignoring the event or opening its
 * location and organizer. The presenter answers through View callbacks, for instance onBuyTickets
 * with a link or onOpenLocation with an address Uri.
 */
package com.brivivel.android.app.mvp.events;

import android.net.Uri;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.model.events.EventOrganizer;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.Map;

/**
 * The card of one event: joins it (with its code when needed), opens it, its location, its
 * organizer or its tickets.
 */
public interface EventCardPresenter extends Presenter<EventCardPresenter.View> {

    void init(EventCardParams eventCardParams);

    void buyTickets();

    void checkIn(boolean userInitiatedAction);

    void checkinIfVerified();

    void ignoreEvent();

    void onCodeVerified(EventJoinResponse joinResponse);

    void openLocation();

    void openOrganization();

    /**
     * Each callback carries what the screen needs to act, such as the Event to render or open, the
     * error to report, or the suggested profile fields to fill.
     */
    interface View {
        void setAppColors(AppearanceSettings.Colors colors);

        void onEventReceived(Event event);

        void onEventLoadError(Throwable error);

        void onShowProgress();

        void onEventCodeRequested(Event event);

        void onOpenEvent(Event event, boolean justJoined);

        void onUpdateUserProfile(Map<String, String> suggestedFields);

        void onCheckInFailed(Throwable error);

        void onRegistrationClosed(String message);

        void onCompleteProfileRequired(FlowUtils.LoginAction loginAction);

        void onBuyTickets(String link);

        void onOpenLocation(Uri addressUri);

        void onOpenOrganization(EventOrganizer organization);
    }
}
