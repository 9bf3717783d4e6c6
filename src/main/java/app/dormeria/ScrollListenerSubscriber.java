/*
 * Builds an Optional<String> stream from recycler scrolling: each subscription attaches a new
 * LoadMoreScrollListener2 to the fragment's recycler view and hands it this subscription's
 * emitter, so every subscriber adds its own listener.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.brivivel.android.app.utils.actions.Optional;

public final class ScrollListenerSubscriber implements ObservableOnSubscribe<Optional<String>> {
    public final DormeRiaFragment fragment;

    public ScrollListenerSubscriber(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<String>> e) {
        fragment.mRecyclerView.addOnScrollListener(new LoadMoreScrollListener2(fragment, e));
    }
}
