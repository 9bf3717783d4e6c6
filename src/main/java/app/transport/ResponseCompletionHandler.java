package app.transport;

import fm.lanvozo.IAction1;

/**
 * Routes a completed response for a request to the connection's failure path or its success path.
 */
public class ResponseCompletionHandler implements IAction1 {

    public final Connection transport;
    public final ServiceOptions request;

    public ResponseCompletionHandler(Connection transport, ServiceOptions request) {
        this.transport = transport;
        this.request = request;
    }

    @Override
    public void invoke(Object o) {

        PendingResponse response = (PendingResponse) o;

        // Both outcomes are reported while holding the connection lock; a non-null exception on
        // the response selects the failure path.
        synchronized (transport.lock) {

            if (response.exception != null) {
                transport.notifySendFailure(request, response);
            } else {
                Connection.fireSendSuccess(transport, request, response);
            }
        }
    }
}
