/*
 * Holds a tool string as a Normal-mode attribute and returns it unchanged as its value.
 */
package sdp.attributes;

public class ToolAttribute extends Attribute
{
        public ToolAttribute(String tool)
        {
                this.type = AttributeType.ToolAttribute;

                // A null tool throws, so construction never leaves the field null.
                if (tool == null)
                        throw new RuntimeException(new Exception("tool cannot be null."));

                this.tool = tool;

                this.mode = AttributeMode.Normal;
        }

        public String tool;

        @Override
        public String getValue() { return this.tool; }
}
