package app.transport;

/**
 * A media stream state's encoder settings; only stored in MediaStreamState.
 */
public class EncoderConfig {
}
