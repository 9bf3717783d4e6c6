/*
 * A post item on the timeline, deserialized under the "post" type name, that also counts as
 * attendee activity of type POST. Its timestamp is the entry's createdAt, so entry must be
 * non-null before getTimeStamp is called.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

@JsonTypeName("post")
public class TimeLinePost extends AbstractTimeLineContentItem implements AttendeeActivityItem {

    public final String type = "post";

    public TimeLinePostContentEntry entry;

    /**
     * Public no-argument constructor, so that Jackson can create the object before filling its
     * fields.
     */
    public TimeLinePost() { }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.POST;
    }

    @Override
    public Date getTimeStamp() {
        return entry.createdAt;
    }

    @Override
    public AttendeeActivityItem.ActivityType getAttendeeActivityType() {
        return AttendeeActivityItem.ActivityType.POST;
    }

    @Override
    public AbstractTimeLineContentEntry getContent() {
        return entry;
    }

}
