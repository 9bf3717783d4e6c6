/*
 * Handles a successful response for a ResponseHandler's transport: after passing the message
 * summary and details to Check.evaluate, it records status 200, the current request as the last
 * successful one and the tick time, then calls handleResponse, which thus sees those fields
 * already updated.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.Objects;

public class ConnectSuccessAction implements IAction1 {
    public final ResponseHandler handler;

    public ConnectSuccessAction(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void invoke(Object value) {
        Response2 response = (Response2) value;
        Check.evaluate(response.message.getSummary());
        Objects.requireNonNull(this.handler.transport);

        Check.evaluate(response.message.getDetails());
        Objects.requireNonNull(this.handler.transport);

        this.handler.transport.statusCode = 200;
        this.handler.transport.lastSuccessfulRequest = this.handler.transport.currentRequest;
        this.handler.transport.lastSuccessTime = ElapsedTimer.nowTicks();
        this.handler.transport.handleResponse(response);
    }
}
