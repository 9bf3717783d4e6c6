/*
 * Depacketizer for H.265 RTP payloads that hands each incoming packet and its payload buffer to a
 * new H265FrameParser, which does all the parsing; key-frame checks go to NetworkUtils, and
 * destroying it has no work to do.
 */
package media.h265;

import app.transport.Depacketizer;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.NetworkUtils;
import app.transport.RtpPacket;

public class H265Depacketizer extends Depacketizer {

    /// <summary>
    /// Creates a new instance of the depacketizer.
    /// </summary>
    public H265Depacketizer() {
        super(new H265VideoFormat());
    }

    @Override
    public boolean isKeyFrame(Frame frame) {
        return NetworkUtils.isKeyFrame(frame);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public String getLabel() {
        return "H.265 Depacketizer";
    }

    @Override
    public DepacketizedFrame createFrame(RtpPacket packet, Frame buffer
    ) {
        // Parsing runs inside this constructor, so a malformed or unsupported payload comes out of
        // this call as a RuntimeException.
        return new H265FrameParser(packet, buffer);
    }
}
