/*
 * Represents a Transport-mode crypto attribute made of a numeric tag, a suite name, key:value
 * parameters and bare flags, serialized as tag, suite, then each parameter and each flag after a
 * space. The master key and the master salt are both recovered from the "inline" parameter: the
 * part before any "|" is Base64-decoded and must be 30 bytes long. The first 16 bytes are the key
 * and the last 14 are the salt, each returned wrapped as a Frame.
 */
package sdp.attributes;

import app.transport.Frame;
import app.transport.Base642;
import app.transport.Booleans;
import app.transport.Strings;
import app.transport.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CryptoAttribute extends Attribute
{
        /**
         * This constructor leaves params and flags null, so getValue and the key and salt getters
         * throw unless the two-argument constructor is used or the caller fills both fields.
         */
        public CryptoAttribute()
        {
                this.type = AttributeType.CryptoAttribute;
                this.mode = AttributeMode.Transport;
        }

        public int tag;
        public String suite;
        public HashMap<String, String> params;
        public ArrayList<String> flags;

        @Override
        public String getValue()
        {
                StringBuilder builder = new StringBuilder();
                builder.append(new Integer(this.tag).toString());
                builder.append(" ");
                builder.append(this.suite);

                // HashMap iteration order is unspecified, so parameters may come out in a
                // different order from the one they were added in.
                for (String key : params.keySet())
                {
                    builder.append(" ");
                    builder.append(key);
                    builder.append(":");
                    builder.append(params.get(key));
                }

                for (String flag : this.flags)
                {
                    builder.append(" ");
                    builder.append(flag);
                }

                return builder.toString();
        }

        public Frame getMasterKey()
        {
                // Only the two AES_CM_128_HMAC_SHA1 suites are accepted, and the same 30-byte
                // key/salt check follows for both.
                if (!Booleans.areEqual(this.suite, "AES_CM_128_HMAC_SHA1_80") && !Booleans.areEqual(this.suite, "AES_CM_128_HMAC_SHA1_32"))
                        throw new RuntimeException(new Exception(Strings.format("Unrecognized crypto-suite: {0}.", this.suite)));

        // A missing "inline" parameter gives a null string, and the indexOf call on the next line
        // then throws.
        String key = this.params.get("inline");
        // Everything from the first "|" on is dropped before decoding, e.g. "abc|xyz" decodes only
        // "abc".
        int separator = key.indexOf("|");
        key = separator != -1 ? key.substring(0, 0 + separator) : key;
        byte[] decoded = Base642.decode(key);

        // 16-byte master key followed by 14-byte master salt
        if (decoded.length != 30)
          throw new RuntimeException(new Exception("Unexpected key/salt length."));

        // Keeps bytes 0 to 15 as the master key; getMasterSalt takes the 14 bytes that follow.
        decoded = ArrayUtils.copyBytesRange(decoded, 0, 16);

        return Frame.wrap(decoded);

        }

        public Frame getMasterSalt()
        {
                if (!Booleans.areEqual(this.suite, "AES_CM_128_HMAC_SHA1_80") && !Booleans.areEqual(this.suite, "AES_CM_128_HMAC_SHA1_32"))
                        throw new RuntimeException(new Exception(Strings.format("Unrecognized crypto-suite: {0}.", this.suite)));

        String key = this.params.get("inline");
        int separator = key.indexOf("|");
        key = separator != -1 ? key.substring(0, (0 + separator)) : key;

        byte[] decoded = Base642.decode(key);

            if (decoded.length != 30)
              throw new RuntimeException(new Exception("Unexpected key/salt length."));

            // Bytes 16 to 29, the 14 that follow the 16-byte key.
            byte[] nd = ArrayUtils.copyBytesRange(decoded, 16, 14);
                return Frame.wrap(nd);
        }


        /**
         * Use this constructor to get empty params and flags, so serialization does not fail on
         * null collections.
         */
        public CryptoAttribute(int tag, String suite)
        {
                this();
                this.tag = tag;
                this.suite = suite;

                this.params = new HashMap<String, String>();
                this.flags = new ArrayList<String>();
        }
}
