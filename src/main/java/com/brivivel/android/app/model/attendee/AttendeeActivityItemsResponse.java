/*
 * Adapts a page of activity items to Streamable, so code that pages through Streamable results
 * reads the items and the next cursor from it.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.ListResponse;

import java.util.List;

/**
 * One page of activity.fetch; the cursor is "0" on the last page.
 */
public class AttendeeActivityItemsResponse extends ListResponse<AttendeeActivityItem>
        implements Streamable<AttendeeActivityItem> {

    public String cursor;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AttendeeActivityItem> getItems() {
        // Returns the inherited list itself, which stays null if the reply had no "items" key.
        return items;
    }
}
