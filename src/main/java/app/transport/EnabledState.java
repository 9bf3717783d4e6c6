package app.transport;

/**
 * The bundle policy of a connection: whether and how its streams share one transport.
 */
public enum EnabledState {
    Disabled,
    Balanced,
    MaxCompatibility,
    MaxBundle
}
