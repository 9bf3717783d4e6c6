package app.transport;

/**
 * The source a FrameDispatcher is made for.
 */
public class FrameSource {
}
