package app.transport;

import fm.lanvozo.IAction1;

/**
 * Options of a service request (a message to a service channel, answered by the server) and its outcome handlers.
 */
public class ServiceOptions extends RequestOptions {
    public String channel;
    public IAction1<ServiceSuccessResult> onSuccess;
    public IAction1<ServiceFailureResult> onFailure;
}
