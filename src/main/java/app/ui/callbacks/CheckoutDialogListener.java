/*
 * Dialog button handler that checks out one event from the events screen when a network connection
 * is available, and shows a no-connection alert when it is not.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

public final class CheckoutDialogListener implements DialogInterface.OnClickListener {
    public final EventsFragment fragment;
    public final Event item;

    public CheckoutDialogListener(EventsFragment eventsFragment, Event event) {
        this.fragment = eventsFragment;
        this.item = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is not checked, so every button this listener is attached to
        // triggers the checkout.
        if (Utils.isNetworkAvailable(this.fragment.getActivity())) {
            // The refresh spinner is turned on before the presenter call, and this listener never
            // turns it off.
            this.fragment.swipeRefreshLayout.setRefreshing(true);
            this.fragment.eventsListPresenter.checkoutEvent(this.item);
            return;
        }
        Utils.showAlert(this.fragment.getActivity(), this.fragment.getString(R.string.alert), this.fragment.getString(R.string.no_internet_connection));
    }
}
