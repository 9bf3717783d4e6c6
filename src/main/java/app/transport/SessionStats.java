package app.transport;

/** The statistics of a connection's session. Its holders only declare it: it has no members yet. */
public class SessionStats {
}
