/*
 * Represents an SDP SSRC attribute that ties a synchronization source number to a named property
 * with an optional value, tagged RtpSsrcAttribute in Normal mode.
 */
package sdp.rtp;

import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

public class SsrcAttribute extends Attribute {

  public SsrcAttribute() {
    type = AttributeType.RtpSsrcAttribute;
    mode = AttributeMode.Normal;
  }

  public SsrcAttribute(long ssrc, String attributeName, String attributeValue) {
    type = AttributeType.RtpSsrcAttribute;
    mode = AttributeMode.Normal;
    // A null name and an empty name are both rejected, while the value may be null or empty.
    if (Strings.isNullOrEmpty(attributeName)) {
      throw new RuntimeException(new Exception("attributeName cannot be null."));
    }
    this.ssrc = ssrc;
    this.attributeName = attributeName;
    this.attributeValue = attributeValue;
  }

  @Override
  public String getValue() {
    StringBuilder b = new StringBuilder();
    b.append(Long.valueOf(ssrc).toString());
    b.append(" ");
    b.append(attributeName);
    // 1234, "cname" and "abc" give "1234 cname:abc"; with an empty value the result is "1234
    // cname".
    if (!Strings.isNullOrEmpty(attributeValue)) {
      b.append(":");
      b.append(attributeValue);
    }
    return b.toString();
  }

  public long ssrc;
  public String attributeName;
  public String attributeValue;
}
