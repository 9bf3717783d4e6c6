/*
 * Writes the header of an RTP header extension element of unknown type, in either the one-byte or
 * the two-byte form, and reports the element's total size.
 */
package app.transport;

public class ExtensionElement extends RtpHeaderExtension {
  public int dataLength;

  public ExtensionElement(RtpStreamHeader session, int channel, int dataLength) {
    type = HeaderExtensionType.Unknown;
    this.id = channel;
    this.form = session;
    this.dataLength = dataLength;
  }

  @Override
  public int getPriority() {
    // Size is the data plus a one-byte header in one-byte form or a two-byte header otherwise;
    // e.g. 3 data bytes give 4 or 5.
    return dataLength + (Booleans.isEqual(form, RtpStreamHeader.OneByte) ? 1 : 2);
  }

  @Override
  public void handleFrame(Frame buffer, int offset, ParseState parseState) {
    if (Booleans.isEqual(form, RtpStreamHeader.OneByte)) {
      buffer.writeBits4(id, offset, 0);
      // The length nibble holds dataLength minus one, so 1 to 16 data bytes fit into its 4 bits.
      buffer.writeBits4(dataLength - 1, offset, 4);
    } else {
      buffer.writeByteAt(id, offset);
      buffer.writeByteAt(dataLength - 1, offset + 1);
    }
    buffer.append(null);
    parseState.value = this.getPriority();
  }
}
