/*
 * Reacts to a ConversationStatus emission by handing the notifications list presenter the shared
 * ShowProgressOffConsumer, which turns the view's progress display off.
 */
package app.notifications.consumers;

import com.brivivel.android.app.data.reductor.ConversationStatus;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConversationStatusReceiver implements Consumer<ConversationStatus> {

    public final NotificationsListPresenterImpl presenter;

    public ConversationStatusReceiver(NotificationsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ConversationStatus conversationStatus) {
        // The status value itself is not examined, so every emission has the same effect.
        presenter.withView(ShowProgressOffConsumer.INSTANCE);
    }
}
