package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

/**
 * Base for socket transports. Subclasses supply header handling, blocking and callback-based
 * requests, and closing.
 */
public abstract class SocketConnection
{
    /// <summary>
    /// Initializes a new instance of the <see cref="SocketConnection" /> class.
    /// </summary>
    /// <param name="url">The url.</param>
    public SocketConnection(String url)
    {
        this.url = url.replace("https://", "wss://").replace("http://", "ws://");
    }

    public int state;

    /// <summary>
    /// Gets or sets the tag.
    /// </summary>
    /// <value>
    /// The tag.
    /// </value>
    public Object tag;

    /// <summary>
    /// Gets or sets the open handler.
    /// </summary>
    /// <value>
    /// The open handler.
    /// </value>
    public IAction1<ErrorInfo> openHandler;

    /// <summary>
    /// Gets or sets the close handler.
    /// </summary>
    /// <value>
    /// The close handler.
    /// </value>
    public IAction1<NullSession> closeHandler;

    /// <summary>
    /// Gets or sets the message handler.
    /// </summary>
    /// <value>
    /// The message handler.
    /// </value>
    public IAction1<ValueHolder> messageHandler;

    /// <summary>
    /// Gets or sets the error handler.
    /// </summary>
    /// <value>
    /// The error handler.
    /// </value>
    public IAction1<ValueHolder2> errorHandler;

    /// <summary>
    /// Gets or sets the event handler for state change events.
    /// </summary>
    /// <value>
    /// The event handler for state change events.
    /// </value>
    public IAction1<StateEvent> stateHandler;

    public String url;

    /** How long a request waits for its reply, in milliseconds. */
    public int timeout = 15000;

    /** The object the transport works for (the signalling client). */
    public Object userContext;

    public abstract void applyHeaders(HashMap<String, String> headers);

    public abstract TransferResult sendRequest(HttpRequest request);

    public abstract void sendRequestAsync(HttpRequest request, IAction1<TransferResult> callback);

    /// <summary>
    /// Closes the socket connection.
    /// </summary>
    public abstract void close();
}
