/*
 * Decodes a DTMF event payload from a Frame into an event code, end flag, volume and duration; the
 * constructor supplies defaults.
 */
package app.dtmf;

import app.transport.Frame;

public class DtmfOptions
{

	public static DtmfOptions parse(Frame payload)
	{
		// Fewer than four bytes cannot hold all fields, so parse returns null.
		if (payload.length < 4) {
			return null;
		}

		DtmfOptions options = new DtmfOptions();
		options.event = payload.readUInt8(0);
		options.end = payload.readBit(1, 0);
		options.volume = payload.readBits6(1, 2);
		options.duration = payload.readShort(2);

		return options;
	}

	public boolean enabled;
	public int event;
	public boolean end;
	public int volume;
	public int duration;

	public DtmfOptions()
	{
		event = 0;
		end = true;
		volume = 0;
		duration = 800;
	}

}
