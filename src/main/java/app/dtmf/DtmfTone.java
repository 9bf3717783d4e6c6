/*
 * Describes one DTMF tone as digit text plus a duration in milliseconds, built from parsed
 * DtmfOptions; toString labels empty, pause and end tones.
 */
package app.dtmf;

import app.transport.Strings;
import app.transport.Enums;

public class DtmfTone 
{
	public static DtmfTone fromToneOptions(DtmfOptions options, int clockRate)
	{
		// Events 0-15 map to 0-9, *, #, A-D, event 99 to a comma, any other to an empty string;
		// duration in clock ticks becomes milliseconds by integer division, e.g. 800 ticks at
		// clockRate 8000 gives 1000*800/8000 = 100ms.
		DtmfTone tone = new DtmfTone(
				options.event == 0 ? "0" :
				options.event == 1 ? "1" :
				options.event == 2 ? "2" :
				options.event == 3 ? "3" :
				options.event == 4 ? "4" :
				options.event == 5 ? "5" :
				options.event == 6 ? "6" :
				options.event == 7 ? "7" :
				options.event == 8 ? "8" :
				options.event == 9 ? "9" :
				options.event == 10 ? "*" :
				options.event == 11 ? "#" :
				options.event == 12 ? "A" :
				options.event == 13 ? "B" :
				options.event == 14 ? "C" :
				options.event == 15 ? "D" :
				options.event == 99 ? "," : "",
				((1000 * options.duration) / clockRate));

		tone.end = options.end;
		return tone;
	}

	public boolean end;
	public int code;
	public String digits;
	public int durationMs;

	public DtmfTone() {
		
	}
	
	public DtmfTone(String digits, int durationMs)
	{
		this.digits = digits;
		this.durationMs = durationMs;
	}
	
	@Override
    public Object clone() {
		// Only digits and durationMs are copied; end and code keep their defaults.
		return new DtmfTone(this.digits, this.durationMs);
	}
	
	@Override
    public String toString() {
		// Empty and comma digits are checked before end, so an ending pause still prints as
		// [pause].
		if (Enums.isEqual(digits,"")) {
        return Strings.format("[empty] ({0}ms)", Integer.valueOf(this.durationMs).toString());
		}
		else if (Enums.isEqual(digits,",")) {
		return Strings.format("[pause] ({0}ms)", Integer.valueOf(this.durationMs).toString());
		}
		else if(end) {
        return Strings.format("{0} ({1}ms) [end]", this.digits, Integer.valueOf(this.durationMs).toString());
		}
		else {
        return Strings.format("{0} ({1}ms)", this.digits, Integer.valueOf(this.durationMs).toString());
		}
    }
		 
}
