package app.transport;

/** An extension of a connection. Its holders only declare it: it has no members yet. */
public class ConnectionExtension {
}
