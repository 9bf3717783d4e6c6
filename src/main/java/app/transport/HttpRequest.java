package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

/**
 * An HTTP request: the body is given as text or as bytes; label goes to the callbacks that run
 * before the request is sent and after its response is read.
 */
public class HttpRequest {
    public String url;
    public HttpMethod method = HttpMethod.Post;
    public HashMap<String, String> headers = new HashMap<String, String>();
    public String text;
    public byte[] body;
    /** Milliseconds for the connect and for each read; 0 means no limit. */
    public int timeout = 15000;
    /** How many times a failed request is tried again. */
    public int retryLimit;
    public Object label;
    public IAction1<ValueHolder> requestCallback;
    public IAction1<ValueHolder2> responseCallback;
}
