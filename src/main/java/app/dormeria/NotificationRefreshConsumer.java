/*
 * Stops the fragment's swipe-to-refresh spinner whenever a tag-list load produces a notification,
 * whatever its kind: a next value, an error and completion all call setRefreshing(false).
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class NotificationRefreshConsumer implements Consumer<Notification<List<BadgeTagListItem>>> {
    public final DormeRiaFragment fragment;

    public NotificationRefreshConsumer(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Notification<List<BadgeTagListItem>> notification) {
        fragment.mSwipeLayout.setRefreshing(false);
    }
}
