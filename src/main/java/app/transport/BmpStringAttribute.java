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
	 * Sets a fixed header of type 0x1E and version 0, with the id and extended flags cleared.
	 */
	@Override
	public void computeHeader(ParseState type, ParseState version, BooleanHolder id, BooleanHolder extended) {
		type.value = 0x1E;
		version.value = 0;
		id.value = false;
		extended.value = false;
	}
	
	public BmpStringAttribute(String text) {
		this.text = text;
	}
}
