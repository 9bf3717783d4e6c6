/*
 * A single photo item on the timeline, registered with Jackson under "photo". Its content and
 * timestamp both come from its photo content entry, so entry must be set before either one is
 * read.
 */
package com.brivivel.android.app.model.timeline;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

@JsonTypeName("photo")
public class TimeLinePhoto extends AbstractTimeLineContentItem {

    public static final String TYPE = "photo";

    public TimeLinePhotoContentEntry entry;

    @Override
    public AbstractTimeLineContentEntry getContent() {
        return entry;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.PHOTO;
    }

    @Override
    public Date getTimeStamp() {
        return entry.createdAt;
    }
}
