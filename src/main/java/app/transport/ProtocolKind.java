package app.transport;

/** The component an ICE gatherer or transport serves: RTP (component 1) or RTCP (component 2). */
public enum ProtocolKind {
    Rtp,
    Rtcp
}
