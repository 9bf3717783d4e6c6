package app.transport;

public class UniversalStringAttribute extends Attribute
{
	public String payload;

	/**
	 * Value bytes come from IdGenerator2.stringToBytes applied to payload.
	 */
	@Override
	public byte[] getValueBytes()
	{
		return IdGenerator2.stringToBytes(payload);
	}

	/**
	 * Reports a primitive, definite-length header with tag 28; the tag class is left at 0 here.
	 */
	@Override
	public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite)
	{
		tag.value = 28;
		tagClass.value = 0;

		constructed.value = false;
		indefinite.value = false;
	}

	public UniversalStringAttribute()
	{
	}


	public UniversalStringAttribute(String payload)
	{
		this.payload = payload;
	}
}
