package app.transport;

/**
 * Whether a stream's policy (such as its bandwidth adaptation) is in force.
 */
public enum EnableState {
    Disabled,
    Enabled
}
