/*
 * Common contract for anything shown on the timeline: an id and a timestamp from the parent
 * interfaces, plus an EntryType that tells which kind of timeline entry it is.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Timestamped;

public interface TimeLineItem extends Timestamped, Identifiable {

    enum EntryType {
        POST,
        PHOTO,
        PHOTO_GROUP,
        LIKE_STORY,
        REPLY_STORY,
        MENTION_STORY,
        RECENT_ATTENDEES,
        RECENT_TWITTER,
        RECENT_NEWS,
        QUICK_POLL,
        LOGIN,
        MAP,
        ABOUT,
        SPONSOR_ADS_SIMPLE,
        SPONSOR_ADS_GALLERY,
        SPONSOR_ADS_SESSION,
        OTHER;
    }

    EntryType getTimeLineType();
}
