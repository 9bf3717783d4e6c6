/*
 * Consumer for a successful event-join response that ignores the response body and only reloads
 * the events provider.
 */
package app.ads.order;

import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.datasets.AbstractEventsProvider;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventJoinConsumer implements Consumer<EventJoinResponse> {
    public final AbstractEventsProvider provider;
    @Override
    public final void accept(EventJoinResponse response) {
        AbstractEventsProvider provider = this.provider;
        // Any emitted response triggers the reload; none of the response's fields are read.
        provider.reload();
    }

    public EventJoinConsumer(AbstractEventsProvider provider) {
        this.provider = provider;
    }
}
