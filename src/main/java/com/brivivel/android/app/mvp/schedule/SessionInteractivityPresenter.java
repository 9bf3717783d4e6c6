package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * Presenter for session interactivity actions like polls and chats.
 */
public interface SessionInteractivityPresenter extends Presenter<SessionInteractivityPresenter.View> {

    /**
     * Binds the view to a single session, so poll and chat updates are reported for that
     * sessionId.
     */
    void attachView(SessionInteractivityPresenter.View view, String sessionId);

    /**
     * View of the session interactivity presenter.
     */
    interface View {

        /**
         * Called when polls are updated.
         */
        void onPollsUpdated(List<QuickPollTimeLineItem> polls);

        /**
         * Called when session chats state is updated.
         */
        void onSessionChatsUpdated(Boolean chatsEnabled, String sessionId);
    }
}
