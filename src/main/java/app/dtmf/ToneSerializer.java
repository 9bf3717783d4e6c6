/*
 * Converts a DtmfTone to its serialized form via IdGenerator2, mapping fields with a new
 * ToneDataMapper.
 */
package app.dtmf;

import app.transport.IdGenerator2;
import app.transport.Invocable;

public final class ToneSerializer implements Invocable {
	
	@Override
	public Object invoke(Object p)
	{
		DtmfTone tone = (DtmfTone) p;
		return IdGenerator2.serialize(tone, new ToneDataMapper());
	}
}
