/*
 * Transport-mode attribute holding a setup string that it returns unchanged; null is not checked
 * here and comes back as null.
 */
package sdp.attributes;

public class SetupAttribute extends Attribute
{
        public SetupAttribute(String setup)
        {
                this.type = AttributeType.SetupAttribute;
                this.setup = setup;
                this.mode = AttributeMode.Transport;
        }

        public String setup;

        @Override
        public String getValue() { return this.setup; }
}
