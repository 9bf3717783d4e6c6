package app.transport;

/**
 * Receives each frame a FrameDispatcher hands on.
 */
public interface FrameListener {
    void onFrame(FrameData frame);
}
