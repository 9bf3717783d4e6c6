package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Gives a resolved value to the caller's callback, then resolves the next promise with it; an
 * exception from the callback rejects the next promise instead.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ResolveHandler implements IAction1 {
    public final IAction1 onResolved;
    public final Promise next;

    public ResolveHandler(Promise owner, IAction1 onResolved, Promise next) {
        this.onResolved = onResolved;
        this.next = next;
    }

    @Override
    public void invoke(Object value) {
        try {
            if (onResolved != null) {
                onResolved.invoke(value);
            }
        } catch (Exception ex) {
            next.reject(ex);
            return;
        }
        next.resolve(value);
    }
}
