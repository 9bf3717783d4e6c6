/*
 * Builds an SDP media line for SCTP data that stores the association usage in the line's
 * information field, and recognises the SCTP transport protocol strings.
 */
package app.sdp.sctp;

import app.transport.Booleans;
import sdp.attributes.MediaLine;

public class SctpProtocolAttribute extends MediaLine {
  public SctpProtocolAttribute(String mediaType, int portCount, String transportProtocol, String associationUsage) {
    // The base receives null for information and the field is filled in afterwards, so a null
    // associationUsage is rejected here.
    super(mediaType, portCount, transportProtocol, null);
    if (associationUsage == null) {
      throw new RuntimeException(new Exception("associationUsage cannot be null."));
    }
    information = associationUsage;
  }

  public static boolean isSctpProtocol(String value) {
    // Only these three strings match, as compared by Booleans.same.
    return Booleans.same(value, "UDP/DTLS/SCTP") || Booleans.same(value, "DTLS/SCTP") || Booleans.same(value, "TCP/DTLS/SCTP");
  }
}
