package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * Presenter for blocks screen.
 */
public interface ChatBlocksPresenter extends Presenter<ChatBlocksPresenter.View> {

    /**
     * Attaches the view for one conversation, which block and unblock then apply to.
     */
    void attachView(ChatBlocksPresenter.View view, Conversation conversation);

    public interface View {
        void onParticipantsBlocked(List<ChatParticipant> blocked);

        /**
         * Reported when messaging in this conversation becomes unavailable.
         */
        void onMessagingDisabled();

        void onMessagingUnblocked();
    }
    /**
     * Blocks the given participant in this conversation.
     * @param participant user to block
     */
    void block(ChatParticipant participant);

    /**
     * Remove user from this conversation's blocks list.
     * @param participant user to unblock
     */
    void unblock(ChatParticipant participant);

    /**
     * Checks if the participant is blocked.
     * @param participant user to check
     * @return true if user is blocked
     */
    boolean isBlocked(ChatParticipant participant);

    /**
     * Lets the user continue despite the blocks.
     */
    void ignoreBlocked();

    /**
     * Turns messaging back on; the view then gets onMessagingUnblocked.
     */
    void enableMessaging();
}
