/*
 * A "k=" key method carrying a base64-encoded key. A null key is refused with a RuntimeException,
 * and getValue writes "base64:" before the key.
 */
package sdp.attributes;

public class Base64KeyMethod extends KeyMethod
{
        public Base64KeyMethod(String encodedKey)
        {
                if (encodedKey == null)
                        throw new RuntimeException(new Exception("encodedKey cannot be null."));

                this.encodedKey = encodedKey;
        }

        public String encodedKey;

        @Override
        public String getValue() { return "base64:" + this.encodedKey; }
}
