package app.transport;

/**
 * An artist or album value a SessionInfo is made with; it keeps none of its arguments.
 */
public class Cell {
}
