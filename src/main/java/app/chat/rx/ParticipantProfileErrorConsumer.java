/*
 * Delivers a profile loading failure to a participant view. It hides the progress indicator first,
 * then passes the stored throwable to the error callback.
 */
package app.chat.rx;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;

public final class ParticipantProfileErrorConsumer implements Consumer<ChatParticipantPresenter.View> {
    public final Throwable throwable;

    public ParticipantProfileErrorConsumer(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override public final void accept(ChatParticipantPresenter.View view) {
        view.onShowProgress(false);
        view.onParticipantProfileLoadingError(throwable);
    }
}
