package app.transport;


public class EcPoint {
  public static byte[] SENTINEL = { (byte) 0 };
  public byte[] payload = null;

  public static EcPoint parse(Attribute message) {
    OctetStringAttribute attribute = message instanceof OctetStringAttribute ? (OctetStringAttribute) message : null;

    if (attribute == null) {
      return null;
    }

    byte[] value = attribute.encodeText();
    EcPoint parser = new EcPoint();
    byte[] sentinel = SENTINEL;
    boolean valueal = false;

    if (value.length == sentinel.length) {
      valueal = true;

      for (int n = 0; n < value.length; ++n) {
        if (!(value[n] == sentinel[n])) {
          valueal = false;

          break;
        }
      }
    }

    // Copies the value after its leading type byte.
    if (!valueal && value.length > 0 && value[0] == 4) {
      parser.payload = ArrayUtils.copyBytesRange(value, 1, value.length - 1);
    }

    return parser;
  }
}
