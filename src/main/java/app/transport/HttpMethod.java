package app.transport;

/**
 * An HTTP request method.
 */
public enum HttpMethod {
    Get,
    Head,
    Post,
    Put,
    Patch,
    Delete
}
