package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

///<summary>/// Rejects the given promise, passing the given exception.
///</summary>
public class PromiseRejecter implements IAction1 {
    public final Promise promise;

    public PromiseRejecter (Context3 context, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void invoke(Object ex) {
        // The argument must be an Exception; any other type throws ClassCastException.
        this.promise.reject((Exception)ex);
    }
}
