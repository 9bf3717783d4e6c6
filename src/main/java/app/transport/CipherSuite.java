package app.transport;

/**
 * The DTLS cipher suites the connection offers.
 */
public enum CipherSuite {
    EcdheEcdsaAes128GcmSha256,
    EcdheRsaAes128GcmSha256
}
