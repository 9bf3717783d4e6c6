/*
 * Gives guide items the follow behaviour of the shared bookmark menu by delegating to
 * FollowBookmarkController. Items that are not Followable count as not bookmarked, and clicks on
 * them do nothing.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import androidx.core.util.Consumer;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.Followable;

import javax.inject.Inject;

/**
 * The toolbar menu of a speaker, sponsor, exhibitor, place or attendee: its bookmark button
 * follows the item.
 */
public class GuideActionMenuController<T extends Bookmarkable> extends BaseMenuController<T> {

    private final FollowBookmarkController followController;

    @Inject
    public GuideActionMenuController(FollowBookmarkController followController) {
        this.followController = followController;
    }

    @Override
    public boolean isBookmarked(Bookmarkable item) {
        return item instanceof Followable && followController.isBookmarked((Followable) item);
    }

    @Override
    public void onBookmarkClicked(Context context, Bookmarkable item, Consumer<Boolean> callback) {
        // For an item that is not Followable the callback is never called, so the menu item keeps
        // its look.
        if (item instanceof Followable) {
            callback.accept(followController.onBookmarkClicked((Followable) item));
        }
    }
}
