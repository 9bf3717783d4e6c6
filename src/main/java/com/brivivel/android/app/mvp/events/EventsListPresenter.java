package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;

import java.util.List;

/**
 * What the lists of events show, whatever presenter fills them.
 */
public interface EventsListPresenter {

    interface View {
        /** The kinds of event lists of the events home. */
        enum Type {
            FEATURED,
            UPCOMING,
            PAST,
            ATTENDED
        }

        void renderEvents(List<Event> events);

        void setReloading(boolean reloading);

        void showEmptySearch(boolean show, String query);

        void showEmptyState(boolean show);
    }
}
