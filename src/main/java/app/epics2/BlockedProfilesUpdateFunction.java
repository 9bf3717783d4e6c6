/*
 * Builds an ignored-blocked-profiles-updated action from one conversation's blocks info, placed in
 * the conversation-block map under the user id given at construction.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;

import io.reactivex.rxjava3.functions.Function;

public final class BlockedProfilesUpdateFunction implements Function {

    public final ChatBlocks.State state;
    public final String userId;

    public BlockedProfilesUpdateFunction(ChatBlocks.State state, String userId) {
        this.state = state;
        this.userId = userId;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        final ChatBlocks.ConversationBlocksInfo info = (ChatBlocks.ConversationBlocksInfo) value;

        // The action carries the map returned by put, where the entry for userId is added or
        // replaced; every call starts from the same state snapshot, not from earlier results.
        return ChatBlocks.actions.ignoredBlockedProfilesUpdated(
            state.conversationBlocks().put(
                userId,
                info
            )
        );
    }
}
