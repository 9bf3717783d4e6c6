package app.transport;

/**
 * A frame as a FrameDispatcher hands it to its listeners.
 */
public class FrameData {
}
