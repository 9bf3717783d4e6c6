package app.vp8;

import fm.lanvozo.vpx.Codec;
import fm.lanvozo.vpx.Encoder;

import app.transport.Frame;
import sdp.rtp.VpxUtil;

public class Vp8Encoder extends Encoder {
	@Override
	public String getLabel() {
		return "VP8 Encoder";
	}

	@Override
	public Codec getCodec() {
		return Codec.Vp8;
	}

	public Vp8Encoder() {
		super(new Vp8Format());
	}

	@Override
	public boolean isKeyFrame(Frame buffer) {
		// Uses the same VpxUtil key-frame check as the VP8 decoder and depacketizer.
		return VpxUtil.isVp8KeyFrame(buffer);
	}
}
