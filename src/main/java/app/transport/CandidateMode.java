package app.transport;

/** Which candidates an ICE transport pairs: all of them, or only relayed ones. */
public enum CandidateMode {
    All,
    RelayOnly
}
