package app.transport;

/**
 * Where a signalling failure came from.
 */
public enum ErrorSource {
    None,
    Network,
    Message
}
