/*
 * Holds one port number and renders it in decimal as the SDP attribute value, tagged
 * SctpPortAttribute in Caution mode.
 */
package app.sdp.sctp;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

public class  SctpPortAttribute extends Attribute {

  public SctpPortAttribute() {
    type = AttributeType.SctpPortAttribute;
    mode = AttributeMode.Caution;
  }

  public SctpPortAttribute(int port) {
    type = AttributeType.SctpPortAttribute;
    mode = AttributeMode.Caution;
    this.port = port;
  }

  public int port;

  @Override
  public String getValue() {
    // For example, 5000 gives "5000".
    return "" + Integer.valueOf(port).toString();
  }
}
