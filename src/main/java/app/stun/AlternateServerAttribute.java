/*
 * Encodes the STUN attribute of type 0x8023, which carries an alternate server's address and port
 * without masking. The value is a zero byte, a family byte, a 2-byte port and the address bytes.
 * valueLength and writeValue each work out IPv4 or IPv6 from the address text.
 */
package app.stun;

import app.transport.AddressFamily;
import app.transport.AsciiDecoder;
import app.transport.Booleans;
import app.transport.Frame;
import app.transport.Strings;

public class AlternateServerAttribute extends StunAttribute {

  public int port;
  public String address;

  @Override
  public int attributeType() {
    return 0x8023;
  }

  @Override
  public int valueLength() {
    if (Booleans.same(AsciiDecoder.ipVersionOf(address), AddressFamily.IPv4)) {
      // IPv4 takes 4 leading bytes plus a 4-byte address; any other address takes 4 plus 16.
      return 8;
    }
    return 20;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    AddressFamily addressFamily = AsciiDecoder.ipVersionOf(address);
    messageBuffer.writeByteAt(0, offset);
    writeAddressFamily(messageBuffer, offset + 1, addressFamily);
    messageBuffer.writeShort(port, offset + 2);
    // Port and address are written as they are. An address that cannot be parsed is written as the
    // all-zero address.
    writeAddress(messageBuffer, offset + 4, addressFamily, address);
  }

  @Override
  public String toString() {
    return Strings.format("ALTERNATE-SERVER {0}:{1}",address, Integer.valueOf(port).toString());
  }
}
