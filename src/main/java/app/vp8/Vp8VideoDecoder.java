package app.vp8;

import fm.lanvozo.vpx.Codec;
import fm.lanvozo.vpx.Decoder;

import app.transport.Frame;
import sdp.rtp.VpxUtil;

public class Vp8VideoDecoder extends Decoder {
	@Override
	public String getLabel() {
		return "VP8 Decoder";
	}

	@Override
	public Codec getCodec() {
		return Codec.Vp8;
	}

	public Vp8VideoDecoder() {
		super(new Vp8Format());
	}

	@Override
	public boolean isKeyFrame(Frame buffer) {
		// Uses the same VpxUtil check as Vp8Encoder and Vp8Depacketizer, so all three agree on
		// key frames.
		return VpxUtil.isVp8KeyFrame(buffer);

	}

}
