/*
 * Rx action that, when run, reports a checkout for one event through the provider's keenHelper and
 * then reloads that provider.
 */
package app.ads.order;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.providers.datasets.AbstractEventsProvider;

import io.reactivex.rxjava3.functions.Action;

public final class CheckoutReportAction implements Action {
    public final AbstractEventsProvider provider;
    public final Event event;
    @Override
    public final void run() {
        AbstractEventsProvider provider = this.provider;
        provider.keenHelper.reportCheckout(event.id());
        // The reload comes after the report, so it runs only when reportCheckout returns without
        // throwing.
        provider.reload();
    }

    public CheckoutReportAction(AbstractEventsProvider provider, Event event) {
        this.provider = provider;
        this.event = event;
    }
}
