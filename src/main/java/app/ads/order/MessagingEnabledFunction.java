/*
 * Maps a channel-list state to true only when its unread count is above zero and the user profile
 * provider reports messaging enabled.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.ChannelListState;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import io.reactivex.rxjava3.functions.Function;

public final class MessagingEnabledFunction implements Function<ChannelListState, Boolean> {
    public final UserProfileProvider userProfiles;
    @Override
    public final Boolean apply(ChannelListState state) {
        UserProfileProvider userProfiles = this.userProfiles;
        // The unread check runs first, so isMessagingEnabled is not called when the count is zero
        // or negative.
        return state.getUnreadCount() > 0 && userProfiles.isMessagingEnabled();
    }

    public MessagingEnabledFunction(UserProfileProvider userProfiles) {
        this.userProfiles = userProfiles;
    }
}
