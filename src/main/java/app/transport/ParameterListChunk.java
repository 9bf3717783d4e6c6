/*
 * An attribute whose value bytes are its child attributes' encodings joined in array order, with a
 * fixed constructed header.
 */
package app.transport;

public class ParameterListChunk extends Attribute
{
	public Attribute[] attributes;

   
	public ParameterListChunk() {
		this.attributes = new Attribute[0];
	}	

	@Override
	public byte[] getValueBytes() {

		// Null children are skipped. An empty array gives an empty value, and a null array throws
		// NullPointerException in the loop.
		ByteBuilder builder = new ByteBuilder();

		Attribute[] chunks = this.attributes;
		for (Attribute chunk : chunks) {
			if (chunk != null) {
				builder.append(chunk.getEncoded());
			}
		}

		return builder.toArray();
	}

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite)
	{
		// Fixed tag 16 and tag class 0, with the constructed flag set.
		tag.value = 16;
		tagClass.value = 0;
		constructed.value = true;
		// Indefinite is false, so the encoding uses a definite length.
		indefinite.value = false;
	}

	 /**
	  * The given array is stored as it is and is read again on each getValueBytes call.
	  */
	 public ParameterListChunk(Attribute[] chunks) {
		this.attributes = chunks;
	}

}
