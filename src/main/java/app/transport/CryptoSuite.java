package app.transport;

/**
 * The SRTP protection profile of a media stream: AES-128 counter mode or null encryption, each with
 * a strong (80-bit) or weak (32-bit) authentication tag; Null when none is negotiated.
 */
public enum CryptoSuite {
    Null,
    Aes128Strong,
    Aes128Weak,
    NullStrong,
    NullWeak
}
