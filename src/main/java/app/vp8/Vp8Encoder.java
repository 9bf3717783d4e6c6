package app.vp8;

import fm.lanvozo.vpx.Codec;
import fm.lanvozo.vpx.Encoder;

import app.transport.Frame;
import sdp.rtp.ListUtils;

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
		// Uses the same ListUtils key-frame check as the VP8 decoder and depacketizer.
		return ListUtils.isVp8KeyFrame(buffer);
	}
}
