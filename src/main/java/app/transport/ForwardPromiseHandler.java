package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

/**
 * Action that resolves the second promise given to its constructor with whatever value it is
 * invoked with.
 */
public class ForwardPromiseHandler implements IAction1
{
    public ForwardPromiseHandler(Promise p1, Promise p2)
    {
        // Use the second promise.
        this.promise = p2;
    }

    public void invoke(Object parameter)
    {
        promise.resolve(parameter);
    }

    public final Promise promise;
}
