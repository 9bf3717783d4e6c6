package fm.lanvozo;

import app.transport.Callback2;

/**
 * A value that is to come, or the error that stopped it.
 */
public abstract class Future<T> {
    /** Calls onResolved with the value or onRejected with the error, whichever comes. */
    public abstract Future<T> then(IAction1<T> onResolved, IAction1<Exception> onRejected);

    /** Calls onResolved with the value if one comes; an error passes on to the next handlers. */
    public Future<T> then(IAction1<T> onResolved) {
        return then(onResolved, null);
    }

    /** Calls callback with the error if one comes; a value passes on unchanged. */
    public abstract Future<T> fail(IAction1<Exception> callback);

    /** Hands the value to onChain and follows the future it returns. */
    public abstract <TResult> Future<TResult> chain(Callback2<T, Future<TResult>> onChain, IAction1<Exception> onRejected);
}
