/*
 * Click listener that closes the interactive map feature fragment given at construction, whichever
 * view was clicked.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;

public final class InteractiveMapCloseListener implements View.OnClickListener {
    public final InteractiveMapFeatureFragment fragment;

    public InteractiveMapCloseListener(InteractiveMapFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.closeFragment();
    }
}
