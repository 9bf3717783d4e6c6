/*
 * A list of poll timeline items with a cursor, which also exposes its cursor and items through the
 * Streamable interface.
 */
package com.brivivel.android.app.model;

import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import java.util.Collections;
import java.util.List;

public class PollsListResponse extends ListResponse<QuickPollTimeLineItem> implements Streamable<QuickPollTimeLineItem> {

    @SuppressWarnings("unused")
    public String cursor;

    @SuppressWarnings("unused")
    public int itemsCount;

    public static PollsListResponse empty() {
        PollsListResponse response = new PollsListResponse();

        // An empty page has cursor "0" and an immutable empty list, so callers can iterate over it
        // without null checks.
        response.cursor = "0";
        response.items = Collections.emptyList();

        return response;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<QuickPollTimeLineItem> getItems() {
        return items;
    }
}
