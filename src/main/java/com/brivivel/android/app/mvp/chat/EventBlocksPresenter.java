package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Presenter for the profiles the user blocked in the event's chat.
 */
public interface EventBlocksPresenter extends Presenter<EventBlocksPresenter.View> {

    boolean isBlocked(Attendee profile);

    void unblock(Attendee participant);

    interface View {
        void onBlockedProfilesUpdated();
    }
}
