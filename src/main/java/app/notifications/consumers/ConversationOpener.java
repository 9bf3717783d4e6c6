/*
 * Opens the chat story on the notifications list view for the conversation held in a captured
 * ConversationsState.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.data.reductor.ConversationsState;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class ConversationOpener implements Consumer<NotificationsListPresenter.View> {

    public final ConversationsState state;

    public ConversationOpener(ConversationsState state) {
        this.state = state;
    }

    @Override
    public void accept(NotificationsListPresenter.View view) {
        // The conversation is read from the state when accept runs, not at construction.
        view.openChatStory(state.getConversation());
    }
}
