package app.transport;

public class RequestState extends LayoutBase {
    public HttpRequestInfo request;
    public byte[] data;
    public BayeuxMessage[] candidates;
    public int sequence;
    public Exception error;
    public String label;

    /**
     * Only request is set here. The other fields keep Java defaults until assigned.
     */
    public RequestState(HttpRequestInfo info) {
        this.request = info;
    }

    /** Whether a reply is awaited; the reply handler clears it with the pending request. */
    public boolean waiting;
    public PendingRequest pendingRequest;
    /** The reply, parsed. */
    public ParsedMessage message;
}
