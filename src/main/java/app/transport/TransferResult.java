package app.transport;

import java.util.HashMap;

/**
 * The outcome of an HTTP request: the status code, headers and body, the body as text when it is
 * text, or the error that stopped it.
 */
public class TransferResult {
    public HttpRequest request;
    /** The HTTP status code. */
    public int bytesWritten;
    public HashMap<String, String> headers = new HashMap<String, String>();
    public byte[] data;
    /** The body decoded as text, unless it is binary. */
    public String label;
    public Exception error;
    /** How many times the request was tried again. */
    public int retries;

    public TransferResult(HttpRequest request) {
        this.request = request;
    }
}
