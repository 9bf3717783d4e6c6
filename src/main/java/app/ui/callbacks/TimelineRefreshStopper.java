/*
 * Consumer of RxJava Notification objects, the type that doOnEach delivers. On each signal it
 * turns off the timeline's swipe-refresh spinner, whether the signal is an item, an error or
 * completion.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimelineRefreshStopper implements Consumer {
    public final TimeLineFragment fragment;

    public TimelineRefreshStopper(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        TimeLineFragment fragment = this.fragment;
        Notification notification = (Notification) o;
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
