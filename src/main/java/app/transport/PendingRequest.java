package app.transport;

import fm.lanvozo.IAction1;

/**
 * Implements a class used to keep track of
 * outbound messages and a handler to process
 * the response.
 */
public class PendingRequest extends Message2
{
    /** The message to send. */
    public BayeuxMessage message;
    /** Receives the server's reply to message, or the error that ended the request. */
    public IAction1<PendingResponse> callback;


    public HttpRequest request;
    /**
     * Receives the TransferResult produced for request.
     */
    public IAction1<TransferResult> handler;
}
