package app.transport;

import fm.lanvozo.Future;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

import java.util.ArrayList;

/**
 * The state of a promise: pending until it is resolved or rejected, once. Handlers added
 * before that run when it happens, in the order they were added; handlers added after run at once.
 */
public abstract class ErrorSink<T> extends Future<T> {
    private final Object lock = new Object();
    private int state; // 0 pending, 1 resolved, 2 rejected
    private T result;
    private Exception error;
    private final ArrayList<IAction1<T>> resolveHandlers = new ArrayList<>();
    private final ArrayList<IAction1<Exception>> rejectHandlers = new ArrayList<>();

    /** A promise resolved with value. */
    public static <T> Promise<T> fromResult(T value) {
        Promise<T> promise = new Promise<T>();
        promise.resolve(value);
        return promise;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addHandlers(Promise next, IAction1 onResolved, IAction1 onRejected) {
        int current;
        synchronized (lock) {
            current = state;
            if (current == 0) {
                resolveHandlers.add(onResolved);
                rejectHandlers.add(onRejected);
            }
        }
        if (current == 1) {
            onResolved.invoke(result);
        } else if (current == 2) {
            onRejected.invoke(error);
        }
    }

    /** Resolves with value; false when already settled. */
    public boolean resolve(T value) {
        ArrayList<IAction1<T>> handlers;
        synchronized (lock) {
            if (state != 0) {
                return false;
            }
            state = 1;
            result = value;
            handlers = new ArrayList<>(resolveHandlers);
            resolveHandlers.clear();
            rejectHandlers.clear();
        }
        for (IAction1<T> handler : handlers) {
            handler.invoke(value);
        }
        return true;
    }

    /** Rejects with ex; false when already settled. */
    public boolean reject(Exception ex) {
        ArrayList<IAction1<Exception>> handlers;
        synchronized (lock) {
            if (state != 0) {
                return false;
            }
            state = 2;
            error = ex;
            handlers = new ArrayList<>(rejectHandlers);
            resolveHandlers.clear();
            rejectHandlers.clear();
        }
        for (IAction1<Exception> handler : handlers) {
            handler.invoke(ex);
        }
        return true;
    }

    public boolean isResolved() {
        synchronized (lock) {
            return state == 1;
        }
    }

    public boolean isRejected() {
        synchronized (lock) {
            return state == 2;
        }
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return error;
    }
}
