package app.transport;

public class NumericStringAttribute extends Attribute {
    public String text;

    public NumericStringAttribute(String text) {
        this.text = text;
    }

    @Override
    public byte[] getValueBytes() {
        return IdGenerator2.encodeUtf8(this.text);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // Header values are fixed whatever the text: tag 18, tag class 0, not constructed,
        // never indefinite.
        tag.value = 18;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
