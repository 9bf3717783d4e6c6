/*
 * Rx predicate that keeps a chat participant unless its state is exactly "left". A null state
 * passes, because the literal is the receiver of equals.
 */
package app.chat.rx;

import com.brivivel.android.app.model.chat.ChatParticipant;

import io.reactivex.rxjava3.functions.Predicate;

public final class ActiveParticipantPredicate implements Predicate<ChatParticipant> {
    public static final ActiveParticipantPredicate INSTANCE = new ActiveParticipantPredicate();

    @Override public final boolean test(ChatParticipant chatParticipant) {
        return !"left".equals(chatParticipant.getState());
    }
}
