package app.transport;

/**
 * A media stream state's change callback; only stored in MediaStreamState.
 */
public class ChangeCallback {
}
