/*
 * Holds a maximum message size as a long and renders it as the SDP attribute value, tagged
 * SctpMaxMessageSizeAttribute in Caution mode.
 */
package app.sdp.sctp;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

public class SctpMaxMessageSizeAttribute extends Attribute {

  public SctpMaxMessageSizeAttribute() {
    type = AttributeType.SctpMaxMessageSizeAttribute;
    mode = AttributeMode.Caution;
  }

  public SctpMaxMessageSizeAttribute(long maxMessageSize) {
    type = AttributeType.SctpMaxMessageSizeAttribute;
    mode = AttributeMode.Caution;
    this.maxMessageSize = maxMessageSize;
  }

  public long maxMessageSize;

  @Override
  public String getValue() {
    // The value is only the decimal number: 262144 gives "262144", and the default constructor
    // leaves 0.
    return "" + Long.valueOf(maxMessageSize).toString();
  }
}
