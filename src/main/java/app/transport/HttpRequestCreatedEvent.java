package app.transport;

/**
 * Tells a handler that an HTTP request is about to be sent; the handler may still change it (headers ...).
 */
public class HttpRequestCreatedEvent {
    public Object sender;
    public HttpRequest request;
}
