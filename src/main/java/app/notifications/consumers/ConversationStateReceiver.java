/*
 * Receives each ConversationsState from an Rx stream and hands the notifications list presenter's
 * withView a ConversationOpener built on it, so the chat opens from that state.
 */
package app.notifications.consumers;

import com.brivivel.android.app.data.reductor.ConversationsState;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConversationStateReceiver implements Consumer<ConversationsState> {

    public final NotificationsListPresenterImpl presenter;

    public ConversationStateReceiver(NotificationsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ConversationsState state) {
        presenter.withView(new ConversationOpener(state));
    }
}
