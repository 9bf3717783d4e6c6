/*
 * Stops the fragment's swipe-to-refresh spinner on every RxNotification it receives, ignoring its
 * content; it does exactly what RxNotificationStopRefreshConsumer does.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Consumer;

public final class RxNotificationRefreshConsumer implements Consumer<RxNotification> {
    public final DormeRiaFragment fragment;

    public RxNotificationRefreshConsumer(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(RxNotification notification) {
        fragment.mSwipeLayout.setRefreshing(false);
    }
}
