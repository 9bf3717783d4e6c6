/*
 * Settles a promise with the Response2 value that the callback delivers.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class PromiseResolver implements IAction1
{
    public final Promise promise;

    public PromiseResolver(final ResponseSource source, final Promise promise) {
        this.promise = promise;
    }

    public void invoke(final Object o) {
        // A value that is not a Response2 throws ClassCastException, and the promise is then not
        // resolved.
        final Response2 response2 = (Response2)o;
        this.promise.resolve(response2);
    }
}
