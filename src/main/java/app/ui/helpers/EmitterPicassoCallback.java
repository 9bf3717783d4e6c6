/*
 * Picasso callback that turns one image load into an RxJava signal: a single notification followed
 * by completion on success, or an error on failure.
 */
package app.ui.helpers;

import com.brivivel.android.app.utils.rx.RxNotification;
import com.squareup.picasso.Callback;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class EmitterPicassoCallback implements Callback {
    public final ObservableEmitter emitter;

    public EmitterPicassoCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        // Skipping disposed emitters keeps late Picasso callbacks from signalling a subscriber
        // that has already gone.
        if (!emitter.isDisposed()) {
            emitter.onNext(RxNotification.NOTIFICATION);
            emitter.onComplete();
        }
    }

    @Override
    public void onError(Exception error) {
        if (!emitter.isDisposed()) {
            // The Picasso exception itself is not forwarded; subscribers only ever see this
            // generic message.
            emitter.onError(new RuntimeException("Image load error"));
        }
    }
}
