package app.transport;

public class ImplicitTagAttribute<T extends Attribute> extends Attribute {
  public int offset;
  public int length;
  public T inner;

  public ImplicitTagAttribute(int offset, int length, T inner) {
    this.offset = offset;
    this.length = length;
    this.inner = inner;
  }

  @Override
  public byte[] getValueBytes() {
    return inner.getValueBytes();
  }

  @Override
  public void computeHeader(ParseState type, ParseState subtype, BooleanHolder endian, BooleanHolder length2) {
    inner.computeHeader(type, subtype, endian, length2);
    type.value = offset;
    subtype.value = this.length;
  }
}
