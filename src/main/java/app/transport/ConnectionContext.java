package app.transport;

/** The context of a connection. Its holders only declare it: it has no members yet. */
public class ConnectionContext {
}
