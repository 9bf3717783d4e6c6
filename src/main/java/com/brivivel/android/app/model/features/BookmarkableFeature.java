package com.brivivel.android.app.model.features;

import com.brivivel.android.app.data.Bookmarkable;

import java.util.List;

/**
 * A feature whose items can be favorited or carry notes.
 */
public interface BookmarkableFeature<T extends Bookmarkable> {
    List<T> getBookmarkableItems();
}
