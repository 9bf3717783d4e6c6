/*
 * VP9 video format named "VP9", with a bitrate range from 100 to 100000.
 */
package app.vp9;

import fm.lanvozo.VideoFormat;

public class Vp9Format extends VideoFormat {
	public Vp9Format() {
		super("VP9");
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
		return new Vp9Format();
	}
}
