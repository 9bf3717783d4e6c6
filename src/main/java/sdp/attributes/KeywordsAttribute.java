/*
 * Holds a keywords string as a Normal-mode attribute and returns it unchanged as its value.
 */
package sdp.attributes;

public class KeywordsAttribute extends Attribute
{
        public KeywordsAttribute(String keywords)
        {
                this.type = AttributeType.KeywordsAttribute;

                // A null argument throws, so construction never leaves keywords null.
                if (keywords == null)
                        throw new RuntimeException(new Exception("keywords cannot be null."));

                this.keywords = keywords;
                this.mode = AttributeMode.Normal;
        }

        public String keywords;

        @Override
        public String getValue() { return this.keywords; }
}
