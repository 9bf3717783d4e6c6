/*
 * Holds a language tag as a Normal-mode attribute of the SdpLanguage type and returns it unchanged
 * as its value.
 */
package sdp.attributes;

public class SdpLanguageAttribute extends Attribute
{
        public SdpLanguageAttribute(String languageTag)
        {
                this.type = AttributeType.SdpLanguageAttribute;

                // A null tag throws, so construction never leaves languageTag null.
                if (languageTag == null)
                        throw new RuntimeException(new Exception("languageTag cannot be null."));

                this.languageTag = languageTag;
                this.mode = AttributeMode.Normal;
        }

        public String languageTag;

        @Override
        public String getValue()
        {
                return languageTag;
        }
}
