package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

/**
 * A batch of Bayeux messages to send to the server in one transfer, with where and how to send it and the
 * handlers to tell of the transfer's steps.
 */
public class MessageRequest extends Message2 {
    public HashMap<String, String> headers;
    public BayeuxMessage[] messages;
    public String url;
    /** The timeout in milliseconds. */
    public int timeout;
    /** How many times a failed transfer is tried again. */
    public int maxRetries;
    public Object sender;
    public IAction1<RequestCreatedEvent> onRequestCreated;
    public IAction1<ResponseReceivedEvent> onResponseReceived;
    public IAction1<HttpRequestCreatedEvent> onHttpRequestCreated;
    public IAction1<HttpResponseReceivedEvent> onHttpResponseReceived;

    public MessageRequest(HashMap<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }
}
