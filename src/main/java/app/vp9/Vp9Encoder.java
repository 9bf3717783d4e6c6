/*
 * VP9 encoder that takes its codec config, sets its cpu value to 7, and writes it back. Key-frame
 * detection is passed to VpxUtil.
 */
package app.vp9;

import fm.lanvozo.vpx.Codec;
import fm.lanvozo.vpx.Encoder;
import fm.lanvozo.vpx.EncoderConfig;

import app.transport.Frame;
import sdp.rtp.VpxUtil;

/**
 * VP9 encoder
 */
public class Vp9Encoder extends Encoder {
	@Override
	public String getLabel() {
		return "VP9 Encoder";
	}

	@Override
	public Codec getCodec() {
		return Codec.Vp9;
	}

	public Vp9Encoder() {
		super(new Vp9Format());
		EncoderConfig config = super.getCodecConfig();
		config.setCpu(7);
		super.setCodecConfig(config);
	}

	@Override
	public boolean isKeyFrame(Frame buffer) {
		return VpxUtil.isVp9KeyFrame(buffer);
	}
}
