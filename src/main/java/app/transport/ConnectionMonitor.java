package app.transport;

/** A monitor of a connection's state. Its holders only declare it: it has no members yet. */
public class ConnectionMonitor {
}
