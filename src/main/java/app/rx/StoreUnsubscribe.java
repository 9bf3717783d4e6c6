/*
 * Adapts a reductor Cancelable to RxJava's Cancellable, so cancelling the emitter set up in
 * CursorObservable cancels the store subscription.
 */
package app.rx;

import io.reactivex.rxjava3.functions.Cancellable;

import com.yheriatovych.reductor.Cancelable;

public final class StoreUnsubscribe implements Cancellable {
    public final Cancelable subscriber;

    @Override
    public final void cancel() {
        // Detaches the listener from the store.
        subscriber.cancel();
    }

    public StoreUnsubscribe(Cancelable subscriber) {
        this.subscriber = subscriber;
    }
}
