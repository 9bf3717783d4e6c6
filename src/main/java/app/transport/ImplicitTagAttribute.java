/*
 * Wraps another attribute, reusing its value bytes and header flags while replacing its tag number
 * and class with the stored ones.
 */
package app.transport;

public class ImplicitTagAttribute<T extends Attribute> extends Attribute {
  public int tagNumber;
  public int tagClass;
  public T inner;

  public ImplicitTagAttribute(int tagNumber, int tagClass, T inner) {
    this.tagNumber = tagNumber;
    this.tagClass = tagClass;
    this.inner = inner;
  }

  @Override
  public byte[] getValueBytes() {
    return inner.getValueBytes();
  }

  @Override
  public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
    // The inner attribute runs first, so its tag values are overwritten but its constructed and
    // indefinite flags are kept.
    inner.computeHeader(tag, tagClass, constructed, indefinite);
    tag.value = tagNumber;
    tagClass.value = this.tagClass;
  }
}
