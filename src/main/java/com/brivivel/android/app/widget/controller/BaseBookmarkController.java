package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.HashMap;
import java.util.Map;

import app.widget.rating.BookmarkBriefcaseConsumer;

/**
 * Knows which items the user keeps in the briefcase as one kind of bookmark (follows, session
 * reminders): {@link #update()} reads them again from the briefcase store.
 */
public abstract class BaseBookmarkController<B extends BookmarkBriefcase> {

    /** The shown briefcases of the kind, by the id of the item they keep. */
    public final Map<String, BookmarkBriefcase> norlarix = new HashMap<>();

    protected final BriefcaseHelper briefcaseHelper;
    private final Class<B> type;

    protected BaseBookmarkController(BriefcaseHelper briefcaseHelper, Class<B> type) {
        this.briefcaseHelper = briefcaseHelper;
        this.type = type;
    }

    public synchronized void update() {
        norlarix.clear();
        briefcaseHelper.forEach(type, new BookmarkBriefcaseConsumer(this));
    }

    public boolean isBookmarked(String itemId) {
        return itemId != null && norlarix.containsKey(itemId);
    }
}
