/*
 * For one user id, loads blocks info for each conversation in the current state that matches
 * ConversationWithUserPredicate. It then emits one ignored-blocked-profiles-updated action per
 * loaded result.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class IgnoreBlockedProfilesFunction implements Function {

    public final ChatBlocks.Epics epics;
    public final Store store;

    public IgnoreBlockedProfilesFunction(ChatBlocks.Epics epics, Store store) {
        this.epics = epics;
        this.store = store;
    }

    @Override
    public Object apply(Object value) throws Throwable {

        // The user id is the action's first value. The chat-blocks state is read once here and
        // reused for every conversation.
        final String userId = (String) ((Action) value).values[0];
        final ChatBlocks.State state = ((GlobalAppState) store.getState()).chatBlocksState();

        // flatMap with maxConcurrency Integer.MAX_VALUE runs all loads at once. Every resulting
        // action puts into the same snapshot map, so with two matching conversations each of the
        // two actions holds the snapshot plus one entry for userId.
        return Observable.fromIterable(((GlobalAppState) store.getState()).conversationListState().getConversations())
            .filter(
                new ConversationWithUserPredicate(userId)
            )
            .flatMap(
                conversation -> epics.loadConversationBlocks(
                    state,
                    conversation
                ),
                false, Integer.MAX_VALUE
            )
            .map(new BlockedProfilesUpdateFunction(state, userId));
    }
}
