package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.ListResponse;

import java.util.List;

/**
 * One page of timeline.fetch; the cursor is "0" on the last page.
 */
public class TimeLineResponse extends ListResponse<AbstractTimeLineContentItem>
        implements Streamable<AbstractTimeLineContentItem> {

    public String cursor;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AbstractTimeLineContentItem> getItems() {
        return items;
    }
}
