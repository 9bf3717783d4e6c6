/*
 * Forwards the outcome of a session id Single to a SingleEmitter: a success passes the session id
 * on, and an error passes the throwable on. The emitter is a raw type, so any type check on the
 * emitted value happens only where it is consumed.
 */
package app.session.access;

import com.brivivel.android.app.providers.retroapi.management.SessionManager;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class SessionSingleObserver implements SingleObserver<String> {
    public final SingleEmitter emitter;

    public SessionSingleObserver(SessionManager stubInstance, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onError(Throwable t) {
        emitter.onError(t);
    }

    /**
     * The session id is handed to the emitter as it is, so a null id reaches the emitter
     * unchanged.
     */
    @Override
    public void onSuccess(String sessionId) {
        emitter.onSuccess(sessionId);
    }
}
