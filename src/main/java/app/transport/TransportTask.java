/*
 * Runnable that executes one HTTP request on a transport and then hands the caller's callback a
 * result, with any failure stored in result.error.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class TransportTask implements Runnable
{
    public final HttpTransport transport;
    public final HttpRequest request;
    public final IAction1<TransferResult> callback;
    
    // the first argument is the owning transport; the request runs on the second one
    public TransportTask(HttpTransport owner, HttpTransport transport, HttpRequest request, IAction1<TransferResult> callback) {
        this.transport = transport;
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        TransferResult result;
        try {
            // Exceptions from execute, such as a bad URL or a rethrown worker failure, are caught
            // below.
            result = transport.execute(request);
        } catch (Exception e) {
            result = new TransferResult(request);
            result.error = e;
        }
        callback.invoke(result);
    }
}
