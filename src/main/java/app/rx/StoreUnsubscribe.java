package app.rx;

import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Cancellable;

import state.store.subscription.ListenerSubscription;
import state.store.subscription.StateListener;
import state.store.subscription.Subscription;

public final class StoreUnsubscribe implements Cancellable {
    public final Subscription subscriber;

    @Override
    public final void cancel() {
        // The cast assumes the subscription is a ListenerSubscription. Any other type throws
        // ClassCastException when the Rx side is cancelled.
        ListenerSubscription subscription = (ListenerSubscription) subscriber;
        Store store = subscription.store;
        StateListener listener = subscription.listener;
        store.c.remove(listener);
    }

    public StoreUnsubscribe(Subscription subscriber) {
        this.subscriber = subscriber;
    }
}
