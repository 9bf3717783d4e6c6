/*
 * Rx consumer that stores the current time on the timeline scroll listener each time a load-older
 * result arrives, which restarts its three-second wait before another load.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScrollTimestampConsumer implements Consumer {
    public final TimeLineScrollListener listener;

    public ScrollTimestampConsumer(TimeLineScrollListener timeLineScrollListener) {
        this.listener = timeLineScrollListener;
    }

    @Override
    public void accept(Object value) {
        this.listener.lastLoadTime = System.currentTimeMillis();
    }
}
