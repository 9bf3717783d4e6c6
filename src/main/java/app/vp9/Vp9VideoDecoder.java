package app.vp9;

import fm.lanvozo.vpx.Codec;
import fm.lanvozo.vpx.Decoder;

import app.transport.Frame;
import sdp.rtp.VpxUtil;

public class Vp9VideoDecoder extends Decoder {
	@Override
	public String getLabel() {
		return "VP9 Decoder";
	}

	@Override
	public Codec getCodec() {
		return Codec.Vp9;
	}

	public Vp9VideoDecoder() {
		super(new Vp9Format());
	}

	@Override
	public boolean isKeyFrame(Frame buffer) {
		// Shares the VpxUtil VP9 key-frame check with the encoder and depacketizer.
		return VpxUtil.isVp9KeyFrame(buffer);
	}
}
