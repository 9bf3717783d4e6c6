/*
 * Message that holds a string as UTF-8 bytes and is tagged with kind 3; loading the class calls
 * the buffer pool's getInstance for this type.
 */
package app.transport;

public class StringMessage extends SizedBase {
  public static final int NONE = 0;

  static {
    DataBufferPool.getInstance(StringMessage.class);
  }
  
  public byte[] data;

  public StringMessage(String str) {
    this.kind = 3;
    this.data = IdGenerator2.encodeUtf8(str);
  }
}
