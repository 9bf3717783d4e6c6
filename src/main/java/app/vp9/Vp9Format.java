package app.vp9;

import fm.lanvozo.MediaFormat;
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
	public VideoFormat b_6() {
		// Both factory methods return a new Vp9Format, never this instance.
		return new Vp9Format();
	}
	
	@Override
	public MediaFormat createInstance() {
		return new Vp9Format();
	}
}
