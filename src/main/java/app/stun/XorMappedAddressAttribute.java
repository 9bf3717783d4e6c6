/*
 * Encodes the STUN XOR-MAPPED-ADDRESS attribute, type 0x0020. Its value is a zero byte, a family
 * byte, the port XOR-ed with the magic cookie, and the address XOR-ed with the cookie. For IPv6
 * the address is also XOR-ed with the transaction ID. The transaction ID given to the constructor
 * is therefore part of the IPv6 mask.
 */
package app.stun;

import app.transport.AddressFamily;
import app.transport.NetworkUtil;
import app.transport.AsciiDecoder;
import app.transport.Booleans;
import app.transport.Frame;
import app.transport.Strings;

public class XorMappedAddressAttribute extends StunAttribute {

  public XorMappedAddressAttribute() {}

  public XorMappedAddressAttribute(String address, int port, Frame transactionId) {
    // The address is normalised through NetworkUtil when the attribute is built.
    this.address = NetworkUtil.normalizeAddress(address);
    this.port = port;
    this.transactionId = transactionId;
  }

  /**
   * The mapped address; it is XOR-ed with the magic cookie and the transaction ID when written.
   */
  public String address;
  public int port;
  public Frame transactionId;


  @Override
  public int attributeType() {
    return 0x0020;
  }

  @Override
  public int valueLength() {
    // IPv4 takes 8 bytes (4 leading bytes plus a 4-byte address); any other address takes 20.
    if (Booleans.same(AsciiDecoder.ipVersionOf(address), AddressFamily.IPv4)) {
      return 8;
    }
    return 20;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    AddressFamily addressFamily = AsciiDecoder.ipVersionOf(address);
    // The first byte is zero, and the family, port and address follow at offsets 1, 2 and 4 within
    // the value.
    messageBuffer.writeByteAt(0, offset);
    writeAddressFamily(messageBuffer, offset + 1, addressFamily);
    writePort(messageBuffer, offset + 2, port, transactionId);
    writeXorAddress(messageBuffer, offset + 4, addressFamily, address, transactionId);
  }

  @Override
  public String toString() {
    // Shows the plain address and port, not the masked form.
    return Strings.format("XOR-MAPPED-ADDRESS {0}:{1}",address, Integer.valueOf(port).toString());
  }
}
