package app.transport;

public class ParameterListChunk extends Attribute
{
	public Attribute[] attributes;

   
	public ParameterListChunk() {
		this.attributes = new Attribute[0];
	}	

	@Override
	public byte[] getValueBytes() {

		ByteBuilder builder = new ByteBuilder();

		Attribute[] chunks = this.attributes;
		// Null entries are skipped. An empty or all-null list serialises to zero bytes.
		for (Attribute chunk : chunks) {
			if (chunk != null) {
				builder.append(chunk.getEncoded());
			}
		}

		return builder.toArray();
	}

    @Override
    public void computeHeader(ParseState type, ParseState lengthObj, BooleanHolder isReserved, BooleanHolder noReport)
	{
		// Fixed type 16 and length 0, with the reserved flag set.
		type.value = 16;
		lengthObj.value = 0;
		isReserved.value = true;
		noReport.value = false;
	}

	 /**
	  * The array is stored as passed, so later changes to it alter the output.
	  */
	 public ParameterListChunk(Attribute[] chunks) {
		this.attributes = chunks;
	}

}
