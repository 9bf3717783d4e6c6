package app.transport;

/**
 * The DTLS cipher suites the connection offers.
 */
public enum CipherSuite {
    EcdheEcdsaAes128GcmSha256,
    EcdheRsaAes128GcmSha256,
    RsaAes128Sha,
    EcdheRsaAes128Sha,
    EcdheEcdsaAes128Sha,
    RsaAes128GcmSha256,
    RsaAes128CbcSha256,
    EcdheRsaAes128CbcSha256,
    EcdheEcdsaAes128CbcSha256
}
