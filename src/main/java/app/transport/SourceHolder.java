package app.transport;

/**
 * A media stream state's source; only stored in MediaStreamState.
 */
public class SourceHolder {
}
