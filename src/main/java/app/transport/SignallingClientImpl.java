package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

/**
 * The settings every signalling client shares: the server endpoint, the priority of its traffic, the default
 * timeout and retries of its requests, whether payloads go as binary, the HTTP headers it sends, and the
 * handlers that watch its HTTP traffic.
 */
public abstract class SignallingClientImpl {
    public String endpoint;
    public PacketPriority priority = PacketPriority.Default;
    /** Milliseconds. */
    public int defaultTimeout = 15000;
    public int defaultRetry = 2;
    public boolean binaryPayload;
    public IAction1<HttpRequestCreatedEvent> httpRequestHandler;
    public IAction1<HttpResponseReceivedEvent> httpResponseHandler;
    private final HashMap<String, String> headers = new HashMap<String, String>();

    public void setEndpoint(String endpoint) {
        // Null is rejected. The URL is normalized before it is stored.
        if (endpoint == null) {
            throw new RuntimeException(new Exception("Request URL cannot be null."));
        }
        this.endpoint = HttpClient.normalizeUrl(endpoint);
    }

    /** A copy of the headers sent with each request. */
    public HashMap<String, String> getHeaders() {
        synchronized (headers) {
            return new HashMap<String, String>(headers);
        }
    }

    public void setHeader(String name, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
        }
    }

    /** Gives arg to handler (when there is one); an exception from the handler is logged, not thrown. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void fireEvent(IAction1 handler, Object arg, String name) {
        if (handler == null) {
            return;
        }
        try {
            handler.invoke(arg);
        } catch (Exception ex) {
            ChannelUtils.logUserCodeException(ex, "Client -> " + name);
        }
    }
}
