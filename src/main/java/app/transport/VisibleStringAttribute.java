package app.transport;

/**
 * String payload encoded with tag 26 in the universal class.
 * 
 */
public class VisibleStringAttribute extends Attribute {

    /**
     * Creates a new instance.
     * 
     * @param text
     *            The text.
     */
    public VisibleStringAttribute(String text) {
        this.text = text;
    }

    /**
     * The text.
     */
    public String text;

    /**
     * Returns the value bytes.
     * 
     * @return Value bytes.
     */
    @Override
    public byte[] getValueBytes() {
        // The text is encoded as UTF-8, so non-ASCII text is longer in bytes than in characters.
        return IdGenerator2.encodeUtf8(this.text);
    }

    /**
     * Computes the header for the instance.
     * 
     * @param tag
     *            The tag.
     * @param tagClass
     *            The tag class.
     * @param constructed
     *            A value that is set to whether the instance is constructed.
     * @param indefinite
     *            A value that is set to whether the instance is indefinite.
     */
    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // The header is the same for every text: tag 26, class 0, primitive, definite length. Only
        // the value bytes vary.
        tag.value = 26;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
