/*
 * Reuses the XOR address encoding of XorMappedAddressAttribute and changes only the attribute
 * type, to 0x0012, and the label toString prints.
 */
package app.rtp.data;

import app.stun.XorMappedAddressAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * XOR-PEER-ADDRESS: an address written XOR-ed like XOR-MAPPED-ADDRESS.
 */
public class XorPeerAddressAttribute extends XorMappedAddressAttribute {
  /**
   * The empty constructor leaves address and port unset. The three-argument one passes address,
   * port and the message's transaction ID up to the parent.
   */
  public XorPeerAddressAttribute() {}

  public XorPeerAddressAttribute(String address, int port, Frame transactionId) {
    super(address, port, transactionId);
  }

  @Override
  public int attributeType() {
    return 0x0012;
  }

  @Override
  public String toString() {
    return Strings.format("XOR-PEER-ADDRESS {0}:{1}", address, Integer.valueOf(port).toString());
  }
}
