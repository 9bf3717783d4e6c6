/*
 * Models an SDP attribute whose value is a port, a protocol name and a stream count, written as
 * three space-separated fields and tagged SctpMapAttribute in Caution mode.
 */
package app.sdp.sctp;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

public class  SctpMapAttribute extends Attribute {

  public SctpMapAttribute() {
    type = AttributeType.SctpMapAttribute;
    mode = AttributeMode.Caution;
  }

  public SctpMapAttribute(int port, String protocol, int streams) {
    type = AttributeType.SctpMapAttribute;
    mode = AttributeMode.Caution;
    this.port = port;
    this.protocol = protocol;
    this.streams = streams;
  }


  public int port;
  public String protocol;
  public int streams;

  @Override
  public String getValue() {
    // For port 5000, protocol "abc" and 16 streams the value is "5000 abc 16"; a null protocol
    // prints as "null".
    return Integer.valueOf(port).toString() + " " + protocol + " " + Integer.valueOf(streams).toString();
  }
}
