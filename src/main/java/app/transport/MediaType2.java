package app.transport;

/**
 * The kind of media a stream carries.
 */
public enum MediaType2 {
    Audio,
    Video,
    Application
}
