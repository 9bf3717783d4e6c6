/*
 * Reads an EC point from an octet-string attribute. Input that is not an octet string gives null;
 * the one-byte point at infinity, and any value not starting with 4, give a point whose payload
 * stays null, so only uncompressed points carry X and Y in payload.
 */
package app.transport;


public class EcPoint {
  public static byte[] INFINITY = { (byte) 0 };
  public byte[] payload = null;

  public static EcPoint parse(Attribute message) {
    OctetStringAttribute attribute = message instanceof OctetStringAttribute ? (OctetStringAttribute) message : null;

    if (attribute == null) {
      return null;
    }

    byte[] value = attribute.getValue();
    EcPoint point = new EcPoint();
    byte[] infinity = INFINITY;
    boolean atInfinity = false;

    if (value.length == infinity.length) {
      atInfinity = true;

      for (int n = 0; n < value.length; ++n) {
        if (!(value[n] == infinity[n])) {
          atInfinity = false;

          break;
        }
      }
    }

    // Copies the value after its leading type byte.
    if (!atInfinity && value.length > 0 && value[0] == 4) {
      point.payload = ArrayUtils.copyBytesRange(value, 1, value.length - 1);
    }

    return point;
  }
}
