/*
 * Matches a conversation whose id equals the id given at construction.
 */
package app.epics2;

import com.brivivel.android.app.model.chat.Conversation;

import io.reactivex.rxjava3.functions.Predicate;

public final class ConversationIdPredicate implements Predicate<Conversation> {

    public final String conversationId;

    public ConversationIdPredicate(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public boolean test(Conversation conversation) {
        // equals is called on the conversation's id, so a conversation with a null id throws
        // instead of failing the test.
        return conversation.getId().equals(conversationId);
    }
}
