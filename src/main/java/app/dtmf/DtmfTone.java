package app.dtmf;

import app.transport.Strings;
import app.transport.Enums;

public class DtmfTone 
{
	public static DtmfTone fromToneOptions(DtmfOptions options, int clockRate)
	{
		// Codes 0 to 15 give 0-9, *, #, A-D and 99 gives a pause. Any other code gives an empty
		// string. The duration uses integer ms, so 800 ticks at 8000 Hz gives 100, and clockRate
		// must not be zero.
		DtmfTone tone = new DtmfTone(
				options.mode == 0 ? "0" :
				options.mode == 1 ? "1" :
				options.mode == 2 ? "2" :
				options.mode == 3 ? "3" :
				options.mode == 4 ? "4" :
				options.mode == 5 ? "5" :
				options.mode == 6 ? "6" :
				options.mode == 7 ? "7" :
				options.mode == 8 ? "8" :
				options.mode == 9 ? "9" :
				options.mode == 10 ? "*" :
				options.mode == 11 ? "#" :
				options.mode == 12 ? "A" :
				options.mode == 13 ? "B" :
				options.mode == 14 ? "C" :
				options.mode == 15 ? "D" :
				options.mode == 99 ? "," : "",
				((1000 * options.duration) / clockRate));

		// The fixedBitrate bit is reused as the end-of-tone flag.
		tone.end = options.fixedBitrate;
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
		// The clone copies only digits and duration, so end and code go back to their defaults.
		return new DtmfTone(this.digits, this.durationMs);
	}
	
	@Override
    public String toString() {
		// Empty and pause tones print a label and never show [end].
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
