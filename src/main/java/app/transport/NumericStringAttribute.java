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
    public void computeHeader(ParseState offset, ParseState length, BooleanHolder hasChildren, BooleanHolder isIncomplete) {
        // Header values are fixed whatever the text: offset 18, length 0, no children, never
        // incomplete.
        offset.value = 18;
        length.value = 0;
        hasChildren.value = false;
        isIncomplete.value = false;
    }
}
