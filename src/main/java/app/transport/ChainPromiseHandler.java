/*
 * Runs the chain function on a resolved value and settles the next promise from the outcome. A
 * thrown exception rejects it, and a null result resolves it with null. A returned future passes
 * its own result or error on once it settles.
 */
package app.transport;

import fm.lanvozo.Future;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Hands a resolved value to the chain function and settles the next promise as the future it
 * returns settles.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChainPromiseHandler implements IAction1 {
    public final Callback2 onChain;
    public final Promise next;

    public ChainPromiseHandler(Promise owner, Callback2 onChain, Promise next) {
        this.onChain = onChain;
        this.next = next;
    }

    @Override
    public void invoke(Object value) {
        Future future;
        try {
            future = (Future) onChain.invoke(value);
        } catch (Exception ex) {
            next.reject(ex);
            return;
        }
        // A null future counts as success with no value, so the chain goes on instead of stalling.
        if (future == null) {
            next.resolve(null);
            return;
        }
        future.then(new IAction1() {
            @Override
            public void invoke(Object result) {
                next.resolve(result);
            }
        }, new IAction1<Exception>() {
            @Override
            public void invoke(Exception ex) {
                next.reject(ex);
            }
        });
    }
}
