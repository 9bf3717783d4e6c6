package app.transport;

/**
 * What a transfer brought back: the server's messages, or the exception that stopped it, with the status code and
 * body of the HTTP response.
 */
public class MessageResponse extends Message2 {
    public final MessageRequest request;
    public BayeuxMessage[] messages;
    public Exception exception;
    public int statusCode;
    public String bodyText;
    public byte[] bodyBytes;

    public MessageResponse(MessageRequest request) {
        this.request = request;
    }
}
