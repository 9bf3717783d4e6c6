package app.transport;

/**
 * The state of a media transport (RTP sender/receiver).
 */
public enum MediaState {
    New,
    Starting,
    Started,
    Stopping,
    Stopped,
    Failed
}
