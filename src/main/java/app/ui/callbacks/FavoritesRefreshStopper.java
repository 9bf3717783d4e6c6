/*
 * Stops the swipe-to-refresh spinner on the favorites screen whenever a value arrives, whether it
 * is true or false.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class FavoritesRefreshStopper implements Consumer<Boolean> {

    public final FavoritesNotesByEventFragment fragment;

    public FavoritesRefreshStopper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean bool) {
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
