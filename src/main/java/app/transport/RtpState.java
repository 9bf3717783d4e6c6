package app.transport;

/**
 * The state of an RTP sender or receiver.
 */
public enum RtpState {
    New,
    Starting,
    Started,
    Stopping,
    Stopped,
    Failed
}
