package app.transport;

public class BmpStringAttribute extends Attribute {
	public String text;
	
	public BmpStringAttribute() {
	}
	
	@Override
	public byte[] getValueBytes() {
		return IdGenerator2.encodeUtf8(text);
	}
	
	/**
	 * Sets a fixed header of tag 0x1E and tag class 0, with the constructed and indefinite flags cleared.
	 */
	@Override
	public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
		tag.value = 0x1E;
		tagClass.value = 0;
		constructed.value = false;
		indefinite.value = false;
	}
	
	public BmpStringAttribute(String text) {
		this.text = text;
	}
}
