package app.transport;

/**
 * The form of an RTP header extension block (RFC 8285): one-byte (0xBEDE) or two-byte (0x100x).
 */
public enum RtpStreamHeader {
    OneByte,
    TwoByte
}
