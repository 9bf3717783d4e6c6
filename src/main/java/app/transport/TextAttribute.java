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
	public void computeHeader(ParseState tag,
                                  ParseState tagClass,
                                  BooleanHolder constructed,
                                  BooleanHolder indefinite)
	{
		// The tag is fixed at 19 and the tag class at 0. The value is primitive and of definite
		// length.
		tag.value = 19;
		tagClass.value = 0;
		constructed.value = false;
		indefinite.value = false;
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
