package app.transport;

/**
 * A failed connect (handshake), with its error.
 */
public class ConnectFailureResult extends ErrorResult {
}
