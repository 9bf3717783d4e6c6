package app.transport;

/**
 * A media stream state's decoder settings; only stored in MediaStreamState.
 */
public class DecoderConfig {
}
