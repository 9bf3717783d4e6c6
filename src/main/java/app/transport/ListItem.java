package app.transport;

/**
 * An item of the lists that TypedArrayConverter copies into arrays; it holds nothing of its own.
 */
public class ListItem {
}
