package app.transport;

/**
 * The DTLS parameters of one side of a connection: its role in the handshake and the
 * fingerprints of its certificates.
 */
public class DtlsParameters {
    public ConnectionRole role;
    public Fingerprint[] fingerprints;

    public DtlsParameters(ConnectionRole role, Fingerprint[] fingerprints) {
        this.role = role;
        this.fingerprints = fingerprints;
    }
}
