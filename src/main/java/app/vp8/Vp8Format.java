/*
 * VP8 video format named "VP8", with a bitrate range from 100 to 100000.
 */
package app.vp8;

import fm.lanvozo.VideoFormat;

public class Vp8Format extends VideoFormat {
	public Vp8Format() {
		super("VP8");
	}

	@Override
	public int getMaxBitrate() {
		return 100000;
	}

	@Override
	public int getMinBitrate() {
		return 100;
	}

	@Override
	public VideoFormat createInstance() {
		return new Vp8Format();
	}
}
