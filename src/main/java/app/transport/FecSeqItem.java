package app.transport;

/**
 * Base of the items of a forward error correction sequence; it holds nothing of its own.
 */
public abstract class FecSeqItem {
}
