/*
 * Contract for the events home. The screen reports taps and pull to refresh. The presenter fills
 * the featured, own, upcoming and past event carousels, sets the appearance and colors, and tells
 * the screen to open an event or its card.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The events home: opens a tapped event and reloads the carousels.
 */
public interface EventsPresenter extends Presenter<EventsPresenter.View> {

    void onEventClicked(Event item);

    void onRefreshed();

    interface View {
        void openEvent(Event event);

        void openEventCardScreen(Event event);

        void setAppearance(Appearance appearance, AppearanceSettings.Colors colors);

        void setFeaturedEvents(List<Event> events);

        void setYourEvents(List<Event> events);

        void setUpcomingEvents(List<Event> events);

        void setPastEvents(List<Event> events);

        void setIsEmpty(boolean isEmpty);

        void setReloading(boolean on);

        void showAccessAlert();

        void showError();
    }
}
