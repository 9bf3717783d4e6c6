/*
 * Assigns one key/value pair from a deserialized object onto a ParameterTarget, choosing the
 * branch by its single-letter key. A null key, or any key other than w, h, f, b and c, leaves the
 * target unchanged.
 */
package app.transport;

public final class ParameterParser implements FieldAssigner
{
	@Override
	public void invoke(Object target_, Object key_, Object value_)
	{
		ParameterTarget target = (ParameterTarget)target_;
		String key = (String)key_;
		String value = (String)value_;

		if (key != null)
		{
			if (Booleans.isEqual(key, "w"))
			{
				IdGenerator2.deserializeNumber(value);
			}
			else if (Booleans.isEqual(key, "h"))
			{
				IdGenerator2.deserializeNumber(value);
			}
			else if (Booleans.isEqual(key, "f"))
			{
				// frameRate and bitrate are each parsed as an array of JSON objects, using
				// factories and parsers that are given this assigner.
				target.frameRate = IdGenerator2.deserializeObjectArray(value, new HashMapFactory(this), new TypedJsonParser(this));
			}
			else if (Booleans.isEqual(key, "b"))
			{
				target.bitrate = IdGenerator2.deserializeObjectArray(value, new MapFactory(this), new RectParser(this));
			}
			else if (Booleans.isEqual(key, "c"))
			{
				IdGenerator2.deserializeRaw(value);
			}
		}
	}
}
