package app.transport;

/**
 * The header of a Payload's bytes; only stored with them.
 */
public class PayloadHeader {
}
