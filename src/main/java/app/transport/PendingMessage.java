package app.transport;

import fm.lanvozo.Promise;

/**
 * A message waiting to be sent; its promise is settled when the send ends.
 */
public class PendingMessage {
    public final Promise<Object> promise = new Promise<Object>();
}
