package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Gives an error to the caller's callback, if any, then rejects the next promise with it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RejectHandler implements IAction1 {
    public final IAction1 onRejected;
    public final Promise next;

    public RejectHandler(Promise owner, IAction1 onRejected, Promise next) {
        this.onRejected = onRejected;
        this.next = next;
    }

    @Override
    public void invoke(Object error) {
        Exception ex = (Exception) error;
        try {
            if (onRejected != null) {
                onRejected.invoke(ex);
            }
        } finally {
            next.reject(ex);
        }
    }
}
