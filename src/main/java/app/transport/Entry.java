package app.transport;

/**
 * An entry of an EntryArrayHolder; only held there.
 */
public class Entry {
}
