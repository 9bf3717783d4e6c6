package app.transport;

/**
 * The transport layer in which starting a connection's transports failed, or Unset.
 */
public enum SetupRole {
    Unset,
    Gatherer,
    IceTransport,
    DtlsTransport,
    SrtpTransport,
    SctpTransport,
    ReliableDataTransport,
    MediaTransport
}
