package app.transport;

/** The status of a transport session. */
public enum SessionStatus {
    ClosedNeverOpened
}
