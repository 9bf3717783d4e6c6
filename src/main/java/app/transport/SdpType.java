package app.transport;

/**
 * Whether a session description is an offer or an answer.
 */
public enum SdpType {
    Offer,
    Answer
}
