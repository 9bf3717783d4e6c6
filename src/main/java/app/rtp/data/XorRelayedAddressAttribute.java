/*
 * Reuses the XOR address encoding of XorMappedAddressAttribute and changes only the attribute
 * type, to 0x0016, and the label toString prints.
 */
package app.rtp.data;

import app.stun.XorMappedAddressAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * XOR-RELAYED-ADDRESS: an address written XOR-ed like XOR-MAPPED-ADDRESS.
 */
public class XorRelayedAddressAttribute extends XorMappedAddressAttribute {
  /**
   * The empty constructor leaves address and port unset. The three-argument one passes address,
   * port and the message's transaction ID up to the parent.
   */
  public XorRelayedAddressAttribute() {}

  public XorRelayedAddressAttribute(String address, int port, Frame transactionId) {
    super(address, port, transactionId);
  }

  @Override
  public int attributeType() {
    return 0x0016;
  }

  @Override
  public String toString() {
    return Strings.format("XOR-RELAYED-ADDRESS {0}:{1}", address, Integer.valueOf(port).toString());
  }
}
