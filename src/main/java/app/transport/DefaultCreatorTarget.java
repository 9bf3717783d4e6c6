package app.transport;

/**
 * The object DefaultCreator makes, new on each call.
 */
public class DefaultCreatorTarget {
}
