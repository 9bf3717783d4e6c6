/*
 * Holds a character-set name as a Normal-mode attribute and returns it unchanged as the attribute
 * value.
 */
package sdp.attributes;

public class CharacterSetAttribute extends Attribute
{
        public CharacterSetAttribute(String characterSet)
        {
                // Null is refused up front, so getValue yields null only if the public field is
                // reassigned later.
                if (characterSet == null)
                        throw new RuntimeException(new Exception("characterSet cannot be null."));

                this.type = AttributeType.CharacterSetAttribute;
                this.characterSet = characterSet;
                this.mode = AttributeMode.Normal;
        }

        public String characterSet;

        @Override
        public String getValue() { return this.characterSet; }
}
