package app.transport;

/**
 * A media stream state's error callback; only stored in MediaStreamState.
 */
public class ErrorCallback {
}
