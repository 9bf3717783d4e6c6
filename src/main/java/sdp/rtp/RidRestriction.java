package sdp.rtp;

import app.transport.Strings;

/**
 * Holds one restriction key and value pair. The key must be non-empty, while the value may be
 * null.
 */
public class RidRestriction {
    public String key;
    public String value;

    public RidRestriction(String key, String value) {
        if (Strings.isNullOrEmpty(key))
            throw new RuntimeException(new Exception("RID restriction 'key' cannot be null."));

        this.key = key;
        this.value = value;
    }
}
