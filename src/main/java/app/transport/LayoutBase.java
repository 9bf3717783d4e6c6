package app.transport;

/**
 * Base of objects laid out by a pipeline or a request; it holds nothing of its own.
 */
public abstract class LayoutBase {
}
