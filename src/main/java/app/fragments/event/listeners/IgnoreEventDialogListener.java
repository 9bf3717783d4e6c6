/*
 * Dialog click listener that tells the presenter to ignore the event and then closes the event
 * card fragment. Which button was pressed is not checked.
 */
package app.fragments.event.listeners;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.event.EventCardFragment;

public final class IgnoreEventDialogListener implements DialogInterface.OnClickListener {
    public final EventCardFragment fragment;

    public IgnoreEventDialogListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EventCardFragment fragment = this.fragment;
        // The presenter is told first, before the fragment closes.
        fragment.eventCardPresenter.ignoreEvent();
        fragment.closeFragment();
    }
}
