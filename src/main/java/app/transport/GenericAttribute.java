package app.transport;

/**
 * An ASN.1 element of a tag this codec has no type for, kept with its header values and content.
 */
public class GenericAttribute extends Attribute {
    public int tagNumber;
    public int tagClass;
    public boolean constructed;
    public boolean indefinite;
    public byte[] content;

    public GenericAttribute(int tagNumber, int tagClass, boolean constructed, boolean indefinite, byte[] content) {
        this.tagNumber = tagNumber;
        this.tagClass = tagClass;
        this.constructed = constructed;
        this.indefinite = indefinite;
        this.content = content;
    }

    @Override
    public byte[] getValueBytes() {
        return content;
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = this.tagNumber;
        tagClass.value = this.tagClass;
        constructed.value = this.constructed;
        indefinite.value = this.indefinite;
    }
}
