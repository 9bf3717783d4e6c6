/*
 * Holds a list of chat participants. When applied to a blocks view, it reports them as blocked
 * through onParticipantsBlocked and passes the list on as given.
 */
package app.chat.rx;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;

import java.util.List;

public final class ParticipantsBlockedConsumer implements Consumer<ChatBlocksPresenter.View> {
    public final List<ChatParticipant> participants;

    public ParticipantsBlockedConsumer(List<ChatParticipant> participants) {
        this.participants = participants;
    }

    @Override public final void accept(ChatBlocksPresenter.View view) {
        view.onParticipantsBlocked(participants);
    }
}
