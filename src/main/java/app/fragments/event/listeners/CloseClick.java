/*
 * Click listener that closes the event card fragment through closeFragment, whatever view was
 * clicked.
 */
package app.fragments.event.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.event.EventCardFragment;

public final class CloseClick implements View.OnClickListener {
    public final EventCardFragment fragment;

    public CloseClick(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closeFragment();
    }
}
