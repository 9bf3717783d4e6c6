package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;

import java.util.List;

/**
 * What the lists of events show, whatever presenter fills them.
 */
public interface EventsListPresenter {

    interface View {
        /**
         * The kinds of event lists of the events home; the local list filters them in this order
         * (all, checked in, not over, over).
         */
        enum Type {
            FEATURED,
            ATTENDED,
            UPCOMING,
            PAST
        }

        void renderEvents(List<Event> events);

        void setReloading(boolean reloading);

        void showEmptySearch(boolean show, String query);

        void showEmptyState(boolean show);
    }
}
