package app.transport;

import fm.lanvozo.IAction1;

/**
 * Options of a disconnect request and its completion handler.
 */
public class DisconnectOptions extends RequestOptions {
    public IAction1<DisconnectCompleteResult> onComplete;
}
