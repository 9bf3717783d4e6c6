package app.transport;

/**
 * Base of the media stream states; it holds nothing of its own.
 */
public abstract class MediaStreamBase {
}
