package app.transport;

import fm.lanvozo.Promise;

/**
 * A send in a SendQueue: its promise, the number of attempts so far, its index in the queue,
 * and how the last attempt ended (result, or failure and whether it may be retried).
 */
public class PendingSend {
    public final Promise<Object> promise = new Promise<Object>();
    public int attempts;
    public int index;
    public Object result;
    public Exception failure;
    public boolean recoverable;
}
