package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.ListResponse;

import java.util.List;

/**
 * Reply of events.fetchPersonalized: the events, whether some are hidden, and the ids of the
 * featured events in the order they are shown.
 */
public class EventsListResponse extends ListResponse<Event> {
    public boolean hasHidden;
    public List<String> featuredOrder;
}
