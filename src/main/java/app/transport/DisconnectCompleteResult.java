package app.transport;

/**
 * A completed disconnect; exception is set when the server's reply was an error.
 */
public class DisconnectCompleteResult extends ErrorResult {
}
