package app.transport;

import fm.lanvozo.IAction1;

/**
 * Options of a connect (handshake) request and its outcome handlers.
 */
public class ConnectOptions extends RequestOptions {
    public IAction1<ConnectSuccessResult> onSuccess;
    public IAction1<ConnectFailureResult> onFailure;
}
