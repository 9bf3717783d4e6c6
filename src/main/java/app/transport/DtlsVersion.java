package app.transport;

/**
 * A DTLS protocol version.
 */
public enum DtlsVersion {
    Dtls10,
    Dtls12
}
