/*
 * Turns a reductor Cursor into an Observable of Optional states. Subscribing registers an
 * EmitterListener with the cursor, pushes the current state at once, and ties disposal of the
 * stream to cancelling the cursor subscription.
 */
package app.rx;

import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.yheriatovych.reductor.Cancelable;

public final class CursorObservable implements ObservableOnSubscribe {
    public final Cursor cursor;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        EmitterListener listener = new EmitterListener(emitter);
        Cancelable unsubscribeFromStore = cursor.subscribe(listener);
        // The listener reports only later changes, so the current state is emitted by hand;
        // registering first means a change in between may be seen twice but is never missed.
        listener.onStateChanged(cursor.getState());

        StoreUnsubscribe unsubscribeFromRx = new StoreUnsubscribe(unsubscribeFromStore);
        // If the downstream has already disposed, setCancellable cancels the store subscription at
        // once.
        emitter.setCancellable(unsubscribeFromRx);
    }

    public CursorObservable(Cursor cursor) {
        this.cursor = cursor;
    }
}
