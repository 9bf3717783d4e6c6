package app.chat.rx;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;

import java.util.List;

/**
 * Passes the blocked participants to the view as given.
 */
public final class ParticipantsBlockedConsumer implements Consumer<ChatBlocksPresenter.View> {
    public final List<Attendee> participants;

    public ParticipantsBlockedConsumer(List<Attendee> participants) {
        this.participants = participants;
    }

    @Override public final void accept(ChatBlocksPresenter.View view) {
        view.onParticipantsBlocked(participants);
    }
}
