package app.transport;

/**
 * A media stream state's ready callback; only stored in MediaStreamState.
 */
public class ReadyCallback {
}
