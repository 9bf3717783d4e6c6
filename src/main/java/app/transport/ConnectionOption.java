package app.transport;

/** An option of a connection. Its holders only declare it: it has no members yet. */
public class ConnectionOption {
}
