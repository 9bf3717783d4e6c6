/*
 * Rx function from a conversations state to an Observable of participant lists, built from that
 * state's current conversation.
 */
package app.chat.rx;

import com.brivivel.android.app.data.reductor.ConversationsState;
import com.brivivel.android.app.model.chat.ChatParticipant;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ParticipantsStreamFunction implements Function<ConversationsState, Observable<List<ChatParticipant>>> {
    public static final ParticipantsStreamFunction INSTANCE = new ParticipantsStreamFunction();

    // Collects the conversation participants that have not left
    @Override public final Observable<List<ChatParticipant>> apply(ConversationsState conversationsState) {
        // toList waits for the iterable to finish. The result therefore emits exactly one list,
        // possibly empty, in the conversation's order, and then completes.
        return Observable.fromIterable(conversationsState.getConversation().getParticipants())
                .filter(ActiveParticipantPredicate.INSTANCE).toList().toObservable();
    }
}
