package app.transport;

/**
 * Base of the statistics and records that are compared with an earlier copy of themselves; it
 * holds nothing of its own.
 */
public abstract class TimestampedItem {
}
