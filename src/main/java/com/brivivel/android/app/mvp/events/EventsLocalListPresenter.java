package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.Presenter;

/**
 * A list of the user's events of one kind (featured, upcoming, past, attended), filtered locally by a query.
 */
public interface EventsLocalListPresenter extends Presenter<EventsLocalListPresenter.View> {

    void checkoutEvent(Event item);

    void refresh();

    void searchBy(String query);

    interface View extends EventsListPresenter.View {
        Type getViewType();
    }
}
