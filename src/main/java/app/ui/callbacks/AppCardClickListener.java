/*
 * Forwards a tap on a card to the delegate's click consumer, passing the position fixed when this
 * listener was built.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;

public final class AppCardClickListener implements View.OnClickListener {

    public final FavoritesNotesByEventFragment.AppCardDelegate delegate;
    /**
     * Final and captured at bind time, so every tap on this listener reports the same position.
     */
    public final int position;

    public AppCardClickListener(FavoritesNotesByEventFragment.AppCardDelegate appCardDelegate, int position) {
        this.delegate = appCardDelegate;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.delegate.clickListener.accept(this.position);
    }
}
