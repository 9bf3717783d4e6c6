package app.transport;

/**
 * Tells a handler that the response to an HTTP request has come back.
 */
public class HttpResponseReceivedEvent {
    public Object sender;
    public HttpRequest request;
}
