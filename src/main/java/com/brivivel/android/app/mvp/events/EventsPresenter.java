package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.Presenter;

/**
 * The events home: opens a tapped event and reloads the carousels.
 */
public interface EventsPresenter extends Presenter<EventsPresenter.View> {

    void onEventClicked(Event item);

    void onRefreshed();

    interface View {
        void setIsEmpty(boolean isEmpty);

        void setReloading(boolean on);

        void showError();
    }
}
