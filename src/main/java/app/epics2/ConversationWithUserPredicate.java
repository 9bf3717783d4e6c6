/*
 * Accepts a conversation when one of its participants has an id equal to userId, and stops
 * scanning at the first match.
 */
package app.epics2;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps the conversations that the given user takes part in.
 */
public final class ConversationWithUserPredicate implements Predicate<Conversation> {

    public final String userId;

    public ConversationWithUserPredicate(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean test(Conversation conversation) {
        for (ChatParticipant participant : conversation.getParticipants()) {
            // A null userId never matches, because equals on a non-null id returns false for null.
            if (participant.getId().equals(userId)) {
                return true;
            }
        }
        // An empty participant list ends here with false.
        return false;
    }
}
