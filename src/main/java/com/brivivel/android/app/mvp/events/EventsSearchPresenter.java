/*
 * Contract for the events search screen. The screen sends the query, reload requests and requests
 * for the next page. The presenter renders the events found, with a flag saying whether more pages
 * remain.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import java.util.List;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Searches the hub's events by text, page by page, and opens a found event.
 */
public interface EventsSearchPresenter extends Presenter<EventsSearchPresenter.View> {

    void loadMore();

    void onEventClick(Event event);

    void reload();

    void searchBy(String query);

    interface View {
        /**
         * An event is opened by its organization and event ids rather than by the Event object.
         */
        void openEvent(String orgId, String eventId);

        void renderEvents(List<Event> events, boolean hasMore);

        void setLoadingMore(boolean isLoadingMore);

        void setReloading(boolean reloading);

        void showAccessDenied();

        void showEmptySearch(boolean empty, String query);

        void showEventCodePrompt(boolean show);

        void showEventCard(Event event);
    }
}
