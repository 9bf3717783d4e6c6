package app.transport;

/**
 * The server's reply to one pending request (its message; the deliveries that came with a poll), or the error
 * that ended it and where the error came from; an unsuccessful reply may redirect the client.
 */
public class PendingResponse extends Message2 {
    /** The reply's messages; the reply to a request is the first. */
    public BayeuxMessage[] messages;
    public Exception exception;
    public ErrorSource errorSource = ErrorSource.None;
    public String redirectUrl;
    public String redirectStreamUrl;

    public BayeuxMessage getMessage() {
        return messages == null || messages.length == 0 ? null : messages[0];
    }

    public void setMessage(BayeuxMessage message) {
        this.messages = message == null ? null : new BayeuxMessage[] { message };
    }
}
