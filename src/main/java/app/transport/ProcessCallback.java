package app.transport;

/**
 * Handles one stream of a description with its index and whether it is the first and the last.
 */
public interface ProcessCallback {
    Object invoke(Object stream, Object description, Object index, Object first, Object last);
}
