package app.transport;

/**
 * Base of the results and connectors of the HTTP signalling; it holds nothing of its own.
 */
public abstract class AbstractConnector {
}
