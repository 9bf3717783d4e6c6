/*
 * Each of fail, then and chain builds a fresh promise, registers a resolve-side and a reject-side
 * handler for it through the inherited addHandlers, and returns that new promise so calls can be
 * strung together.
 */
package fm.lanvozo;

import app.transport.ChainPromiseHandler;
import app.transport.Callback2;
import app.transport.ErrorForwarder2;
import app.transport.ErrorSink;
import app.transport.ForwardPromiseHandler;
import app.transport.RejectChainAction;
import app.transport.RejectHandler;
import app.transport.ResolveHandler;

/**
 * A promise represents a future value.
 *
 * @param <T> The underlying value type.
 */
public class Promise<T> extends ErrorSink<T> {

    @Override
    public Future<T> fail(IAction1<Exception> callback) {
        Promise<T> promise = new Promise<T>();
        // Only the reject-side handler receives the callback; the resolve side gets just this
        // promise and the new one.
        addHandlers(promise, new ForwardPromiseHandler(this, promise), new RejectChainAction(this, callback, promise));
        return promise;
    }

    @Override
    public Future<T> then(IAction1<T> onResolved, IAction1<Exception> onRejected) {
        Promise<T> promise = new Promise<T>();
        addHandlers(promise, new ResolveHandler(this, onResolved, promise), new RejectHandler(this, onRejected, promise));
        return promise;
    }

    @Override
    public <TResult> Future<TResult> chain(Callback2<T, Future<TResult>> onChain, IAction1<Exception> onRejected) {
        // A null onChain is refused before any promise or handler is created; onRejected is not
        // checked here.
        if (onChain == null)
            throw new RuntimeException(new Exception("Resolve function may not be null."));

        Promise<TResult> promise = new Promise<TResult>();
        addHandlers(promise, new ChainPromiseHandler(this, onChain, promise), new ErrorForwarder2(this, onRejected, promise));
        return promise;
    }
}
