package app.transport;

/**
 * A payload-specific RTCP feedback packet (RFC 4585, 6.1; payload type 206), beside ControlChunk's
 * transport-layer one: the feedback message type goes in the header (SegmentedBuffer's layer
 * refresh request is 10), and frame is the frame that holds the packet.
 */
public abstract class ArrayBase extends DataChunkBase {
    public ArrayBase(int feedbackType, Frame buffer) {
        super(feedbackType, 206, buffer);
    }

    public Frame frame() {
        return frame;
    }
}
