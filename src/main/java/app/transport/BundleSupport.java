package app.transport;

/**
 * Whether the remote side supports bundling the streams on one transport.
 */
public enum BundleSupport {
    Unknown,
    Supported
}
