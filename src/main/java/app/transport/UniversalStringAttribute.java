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
	 * Reports a primitive, definite-length header with tag 28; the length is left at 0 here.
	 */
	@Override
	public void computeHeader(ParseState tag_, ParseState length_, BooleanHolder constructed_, BooleanHolder indefinite_)
	{
		tag_.value = 28;
		length_.value = 0;

		constructed_.value = false;
		indefinite_.value = false;
	}

	public UniversalStringAttribute()
	{
	}


	public UniversalStringAttribute(String payload)
	{
		this.payload = payload;
	}
}
