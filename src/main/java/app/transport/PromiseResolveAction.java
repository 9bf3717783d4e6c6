/*
 * Callback that ignores its argument and resolves the stored promise with null each time it is
 * invoked.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class PromiseResolveAction implements IAction1<Object> {

    public final Promise promise;

    public PromiseResolveAction(MediaSourceHolder mediaSource, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void invoke(Object arg) {
        this.promise.resolve(null);
    }

}
