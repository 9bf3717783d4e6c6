/*
 * Gives sessions the bookmark behaviour of the shared menu by delegating to
 * SessionReminderController. Anything that is not a Session counts as not bookmarked, and clicks
 * on it do nothing.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import androidx.core.util.Consumer;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.features.items.Session;

import javax.inject.Inject;

/**
 * The toolbar menu of a session: its bookmark button puts the session in the schedule with a
 * reminder, or takes it out.
 */
public class SessionMenuController extends BaseMenuController<Session> {

    private final SessionReminderController reminderController;

    @Inject
    public SessionMenuController(SessionReminderController reminderController) {
        this.reminderController = reminderController;
    }

    /**
     * Lets callers reach the same reminder controller, and with it the same bookmark map, that
     * this menu uses.
     */
    public SessionReminderController getSessionReminderController() {
        return reminderController;
    }

    @Override
    public boolean isBookmarked(Bookmarkable item) {
        return item instanceof Session && reminderController.isBookmarked((Session) item);
    }

    @Override
    public void onBookmarkClicked(Context context, Bookmarkable item, Consumer<Boolean> callback) {
        if (item instanceof Session) {
            // Passing false asks for confirmation, so adding a session from the menu opens the
            // reminder choice dialog; removing one needs none.
            reminderController.onBookmarkClicked((Session) item, context, callback, false);
        }
    }
}
