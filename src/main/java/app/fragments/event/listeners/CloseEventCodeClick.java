/*
 * Click listener that closes the event code fragment through its closeFragment method, whatever
 * view was clicked.
 */
package app.fragments.event.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.event.EventCodeFragment;

public final class CloseEventCodeClick implements View.OnClickListener {
    public final EventCodeFragment fragment;

    public CloseEventCodeClick(EventCodeFragment eventCodeFragment) {
        this.fragment = eventCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closeFragment();
    }
}
