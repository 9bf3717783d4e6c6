/*
 * Holds a language tag as a Normal-mode attribute and returns it unchanged as its value.
 */
package sdp.attributes;

public class LanguageAttribute extends Attribute
{

        public LanguageAttribute(String languageTag)
        {
                this.type = AttributeType.LanguageAttribute;

                // A null tag throws before any field except type is set, so no instance holds a
                // null tag from construction.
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
