package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;

/**
 * A briefcase entry that marks an item of an event: a favorite (follow or schedule) or a note.
 */
public abstract class BookmarkBriefcase<T extends BookmarkBriefcase.BookmarkAttrs> extends Briefcase<T> {

    public enum BookmarkType { favorite, note }

    /**
     * Attributes every bookmark carries: the event it belongs to.
     */
    public static abstract class BookmarkAttrs {
        public abstract String event();
    }

    public String getEventId() {
        return attrs().event();
    }

    public abstract String getTargetId();

    public abstract Bookmarkable getTarget();

    public abstract BookmarkType getBookmarkType();
}
