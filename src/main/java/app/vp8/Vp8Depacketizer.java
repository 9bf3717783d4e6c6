/*
 * Turns RTP packets into VP8 frames and asks VpxUtil whether a payload is a key frame and whether
 * two frames belong to one picture.
 */
package app.vp8;

import app.transport.Depacketizer;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.RtpPacket;
import sdp.rtp.VpxUtil;

public class Vp8Depacketizer extends Depacketizer {
	public Vp8Depacketizer() {
		super(new Vp8Format());
	}

	@Override
	public void doDestroy() {
	}

	@Override
	public boolean isKeyFrame(Frame data) {
		return VpxUtil.isVp8KeyFrame(data);
	}

	@Override
	public DepacketizedFrame createFrame(RtpPacket packet, Frame frame) {
		return new Vp8Frame(packet, frame);
	}

	@Override
	public boolean isSamePicture(DepacketizedFrame frame1, DepacketizedFrame frame2) {
		// The casts assume both frames came from createFrame, which only builds Vp8Frame
		// instances.
		Vp8Frame vp8Frame1 = (Vp8Frame)frame1;
		Vp8Frame vp8Frame2 = (Vp8Frame)frame2;

		return VpxUtil.isSameVp8Picture(vp8Frame1, vp8Frame2);
	}

	@Override
	public String getLabel() {
		return "VP8 Depacketizer";
	}
}
