/*
 * Shared stateless action that switches the participant view's progress indicator on. The profile
 * consumers switch it off again.
 */
package app.chat.rx;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;

public final class ShowProgressConsumer implements Consumer<ChatParticipantPresenter.View> {

    public static final ShowProgressConsumer INSTANCE = new ShowProgressConsumer();

    @Override
    public final void accept(ChatParticipantPresenter.View view) {
        view.onShowProgress(true);
    }
}
