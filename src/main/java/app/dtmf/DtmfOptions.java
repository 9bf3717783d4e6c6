package app.dtmf;

import app.transport.Frame;

public class DtmfOptions
{

	public static DtmfOptions parse(Frame payload)
	{
		// Frames shorter than four bytes give null rather than partly filled options.
		if (payload.length < 4) {
			return null;
		}

		DtmfOptions options = new DtmfOptions();
		options.mode = payload.readInt24(0);
		options.fixedBitrate = payload.readBit(1, 0);
		options.payloadType = payload.readBits6(1, 2);
		options.duration = payload.readShort(2);

		return options;
	}

	public boolean enabled;
	public int mode;
	public boolean fixedBitrate;
	public int payloadType;
	public int duration;

	public DtmfOptions()
	{
		mode = 0;
		fixedBitrate = true;
		payloadType = 0;
		// The duration is in clock ticks, so at 8000 Hz the default 800 becomes 100 ms.
		duration = 800;
	}

}
