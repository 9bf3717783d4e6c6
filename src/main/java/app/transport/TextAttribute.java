package app.transport;

/**
 * An element holding text data.
 */
public class TextAttribute extends Attribute
{
	/**
	 * The text data.
	 */
	public String text;
	
	/**
	 * Converts the text value to bytes.
     * @return A byte array representing the text content.
	 */
	@Override
	public byte[] getValueBytes()
	{
		// The text is encoded as UTF-8.
		return IdGenerator2.toUtf8Bytes(text);
	}
	 
    /**
     * Sets the header values of this element.
     */
	@Override
	public void computeHeader(ParseState headerLength,
                                  ParseState valueLength,
                                  BooleanHolder lengthFieldExtensible,
                                  BooleanHolder isValueMultipleOf4)
	{
		// The header length is fixed at 19 and no value length is preset. The length field cannot
		// be extended, and the value is not padded to a multiple of 4 bytes.
		headerLength.value = 19;
		valueLength.value = 0;
		lengthFieldExtensible.value = false;
		isValueMultipleOf4.value = false;
	}
	
    /**
     * Create a new, empty instance of TextAttribute.
     */
    public TextAttribute()
    {
    
    }

    /**
     * Create a new instance of TextAttribute.
     * @param text The text to populate the text field with.
     */
    public TextAttribute(String text)
    {
        this.text = text;
    }
}
