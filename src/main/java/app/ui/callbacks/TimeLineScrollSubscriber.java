/*
 * Observable source that, on each subscription, attaches a new scroll listener to the fragment's
 * timeline list and gives it the emitter, so subscribers receive scroll-state changes.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class TimeLineScrollSubscriber implements ObservableOnSubscribe {
    public final TimeLineFragment fragment;

    public TimeLineScrollSubscriber(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        this.fragment.mRecyclerView.addOnScrollListener(new TimeLineScrollListener(this.fragment, observableEmitter));
    }
}
