package app.transport;

/** A server the client may join through, as a plain holder. */
public class ServerEntry {
    public String url;
}
