package app.transport;

import fm.lanvozo.IAction1;

public class ResponseCompletionHandler implements IAction1 {

    public final Sender transport;
    public final SendRequest request;

    public ResponseCompletionHandler(Sender transport, SendRequest request) {
        this.transport = transport;
        this.request = request;
    }

    @Override
    public void invoke(Object o) {

        Response3 response = (Response3) o;

        // Both the error path and the success path run under the transport lock, so they never
        // interleave with other code that holds that lock.
        synchronized (transport.lock) {

            if (response.error != null) {
                transport.handleError(request, response);
            } else {
                Sender.handleResponse(transport, request, response);
            }
        }
    }
}
