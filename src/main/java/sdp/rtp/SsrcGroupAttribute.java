/*
 * Represents an SDP SSRC group attribute: a semantics token followed by the member source numbers,
 * tagged RtpSsrcGroupAttribute in Normal mode.
 */
package sdp.rtp;

import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

public class SsrcGroupAttribute extends Attribute {

  public SsrcGroupAttribute() {
    type = AttributeType.RtpSsrcGroupAttribute;
    mode = AttributeMode.Normal;
  }

  public SsrcGroupAttribute(String semantics, long[] synchronizationSources) {
    type = AttributeType.RtpSsrcGroupAttribute;
    mode = AttributeMode.Normal;
    if (Strings.isNullOrEmpty(semantics)) {
      throw new RuntimeException(new Exception("semantics cannot be null."));
    }
    // A null array is rejected, but an empty one is allowed and renders only the semantics.
    if (synchronizationSources == null) {
      throw new RuntimeException(new Exception("synchronizationSources cannot be null."));
    }
    this.semantics = semantics;
    this.synchronizationSources = synchronizationSources;
  }

  @Override
  public String getValue() {
    StringBuilder b = new StringBuilder();
    b.append(semantics);
    // Each source is prefixed by a space, so "FID" with {1, 2} gives "FID 1 2".
    for (long sync : synchronizationSources) {
      b.append(" ");
      b.append(Long.valueOf(sync).toString());
    }
    return b.toString();
  }

  public String semantics;
  public long[] synchronizationSources;
}
