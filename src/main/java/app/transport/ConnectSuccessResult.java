package app.transport;

/**
 * A completed connect (handshake); the extensions carry what the server sent with it.
 */
public class ConnectSuccessResult extends AbstractConnector {
}
