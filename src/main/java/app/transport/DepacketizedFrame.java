package app.transport;

/**
 * One RTP payload of a video stream, read by a codec's depacketizer: the part of the encoded frame it carries
 * (payload), whether it begins or ends the frame, and whether the frame is a key frame. packet is the RTP packet
 * it came in.
 */
public abstract class DepacketizedFrame {
    public RtpPacket packet;
    public Frame payload;
    public boolean beginOfFrame;
    public boolean endOfFrame;
    public boolean keyFrame;

    /** Gives back the payload where the codec took it from a pool. */
    public void release() {
    }
}
