/*
 * Given an Event, builds an alert dialog on the fragment's activity that asks the user to confirm
 * leaving the event, with the event card's name in the message.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.confa5qt0s.R;

public final class LeaveConfirmationConsumer implements Consumer {
    public final EventsFragment fragment;

    public LeaveConfirmationConsumer(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        EventsFragment fragment = this.fragment;
        Event event = (Event) o;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // dialog message
        builder.setMessage(fragment.getString(R.string.leaving_confirmation_question, event.card().name()));
        // Cancel has a null listener, so it only dismisses the dialog. Only the positive button
        // acts, and it hands the fragment and the event to CheckoutDialogListener.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(R.string.leave, new CheckoutDialogListener(fragment, event));
        builder.create().show();
    }
}
