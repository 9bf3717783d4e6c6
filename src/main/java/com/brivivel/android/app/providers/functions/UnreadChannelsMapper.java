package com.brivivel.android.app.providers.functions;

import com.brivivel.android.app.data.reductor.ChannelListState;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import io.reactivex.rxjava3.functions.Function;

/**
 * Tells whether the channels entry should show unread messages: only while the user has
 * messaging enabled and the channel list counts unread messages.
 */
public final class UnreadChannelsMapper implements Function<ChannelListState, Boolean> {

    public final UserProfileProvider userProfileProvider;

    public UnreadChannelsMapper(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    public Boolean apply(ChannelListState state) {
        return userProfileProvider.isMessagingEnabled() && state.getUnreadCount() > 0;
    }
}
