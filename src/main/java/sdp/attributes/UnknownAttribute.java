/*
 * Keeps the name and raw value of an attribute that has no dedicated class and returns the value
 * unchanged; this class does not set mode.
 */
package sdp.attributes;

public class UnknownAttribute extends Attribute
{
        public UnknownAttribute(String name, String value)
        {
                this.name = name;
                this.value = value;
                this.type = AttributeType.UnknownAttribute;
        }

        public String name;
        public String value;

        @Override
        public String getValue() { return this.value; }
}
