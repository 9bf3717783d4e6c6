/*
 * Writes a tone's escaped digits, duration and end flag into a string map.
 */
package app.dtmf;

import fm.lanvozo.IAction2;

import app.transport.IdGenerator2;

import java.util.HashMap;

public final class ToneDataMapper implements IAction2 {

	@Override
	public void invoke(Object p1, Object p2) {
		// p1 must be a DtmfTone and p2 a HashMap, or the cast throws ClassCastException.
		DtmfTone tone = (DtmfTone) p1;
		HashMap<String, String> dataMap = (HashMap<String, String>) p2;
		
		dataMap.put("value", IdGenerator2.escape(tone.digits));
        dataMap.put("duration", Integer.valueOf(tone.durationMs).toString());
        dataMap.put("end", tone.end ? "true" : "false");
	}

}
