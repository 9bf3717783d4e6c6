/*
 * Keeps a chat participant only when its state is not "left" and its id appears in the list of ids
 * given at construction, for use as an RxJava filter.
 */
package app.epics2;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.github.andrewoma.dexx.collection.List;

import io.reactivex.rxjava3.functions.Predicate;

public final class ActiveParticipantPredicate implements Predicate {

    public final List participantIds;

    public ActiveParticipantPredicate(List participantIds) {
        this.participantIds = participantIds;
    }

    @Override
    public boolean test(Object participant) throws Throwable {
        final ChatParticipant chatParticipant = (ChatParticipant) participant;

        // The literal comes first, so a null state counts as not left; indexOf gives -1 for an
        // absent id, so an empty list rejects every participant.
        return !"left".equals(chatParticipant.getState()) &&
            participantIds.indexOf(chatParticipant.getId()) != -1;
    }
}
