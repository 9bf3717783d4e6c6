/*
 * Shared, stateless mapper that turns the channel list state into true when it holds at least one
 * conversation, and false when it holds none.
 */
package app.menu.callbacks;

import com.brivivel.android.app.data.reductor.ChannelListState;

import io.reactivex.rxjava3.functions.Function;

public final class HasConversationsMapper implements Function<ChannelListState, Boolean> {

    public static final HasConversationsMapper instance = new HasConversationsMapper();

    @Override
    public Boolean apply(ChannelListState channelListState) {
        return !channelListState.getConversations().isEmpty();
    }
}
