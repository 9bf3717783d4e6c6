package app.transport;

import fm.lanvozo.IAction1;

/**
 * Implements a class used to keep track of
 * outbound messages and a handler to process
 * the response.
 */
public class PendingRequest
{

    public HttpRequest request;
    /**
     * Receives the TransferResult produced for request.
     */
    public IAction1<TransferResult> handler;
}
