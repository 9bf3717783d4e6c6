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
}
