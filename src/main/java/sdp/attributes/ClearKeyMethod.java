/*
 * Key method whose value is the key text with "clear:" in front, e.g. key abc gives clear:abc.
 */
package sdp.attributes;

public class ClearKeyMethod extends KeyMethod
{
        public ClearKeyMethod(String key)
        {
                // KeyMethod.parse passes a null key when a line reads just "clear" with no colon,
                // so such a line throws here.
                if (key == null)
                        throw new RuntimeException(new Exception("encryptionKey cannot be null."));

                this.key = key;
        }

        public String key;

        @Override
        public String getValue() { return "clear:" + this.key; }
}
