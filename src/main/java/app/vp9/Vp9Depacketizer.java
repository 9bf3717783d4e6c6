/*
 * Turns RTP packets into VP9 frames by parsing each one as a Vp9Frame, and asks VpxUtil whether a
 * payload holds a VP9 key frame.
 */
package app.vp9;

import app.transport.Depacketizer;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.RtpPacket;
import sdp.rtp.VpxUtil;

public class Vp9Depacketizer extends Depacketizer {
	public Vp9Depacketizer() {
		super(new Vp9Format());
	}

	@Override
	public void doDestroy() { }

	@Override
	public boolean isKeyFrame(Frame data) {
		return VpxUtil.isVp9KeyFrame(data);
	}

	@Override
	public DepacketizedFrame createFrame(RtpPacket packet, Frame frame) {
		return new Vp9Frame(packet, frame);
	}

	@Override
	public String getLabel() {
		return "VP9 Depacketizer";
	}

}
