/*
 * Re-enables the favorites screen's swipe-to-refresh once a profile arrives; the profile's
 * contents are ignored and only its arrival matters.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.model.profile.Profile;

import io.reactivex.rxjava3.functions.Consumer;

public final class FavoritesRefreshEnabler implements Consumer<Profile> {

    public final FavoritesNotesByEventFragment fragment;

    public FavoritesRefreshEnabler(FavoritesNotesByEventFragment favoritesNotesByEventFragment) {
        this.fragment = favoritesNotesByEventFragment;
    }

    @Override
    public final void accept(Profile profile) {
        this.fragment.mSwipeRefreshLayout.setEnabled(true);
    }
}
