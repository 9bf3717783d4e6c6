/*
 * Filters ConversationStatus emissions down to UPDATED ones for Rx operators such as filter.
 */
package app.notifications.consumers;

import com.brivivel.android.app.data.reductor.ConversationStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class ConversationUpdatedPredicate implements Predicate<ConversationStatus> {

    public static final ConversationUpdatedPredicate INSTANCE = new ConversationUpdatedPredicate();

    @Override
    public boolean test(@io.reactivex.rxjava3.annotations.NonNull ConversationStatus conversationStatus) {
        // This is an identity comparison, so only the UPDATED constant passes, and a null status
        // returns false rather than throwing.
        return conversationStatus == ConversationStatus.UPDATED;
    }
}
