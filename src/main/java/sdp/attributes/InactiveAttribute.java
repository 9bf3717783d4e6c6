/*
 * Direction attribute in Normal mode that always reports Inactive; it has no value, and getValue
 * returns null.
 */
package sdp.attributes;

import app.transport.StreamDirection;

public class InactiveAttribute extends DirectionAttribute
{
        public InactiveAttribute()
        {
                this.type = AttributeType.DirectionAttribute;
                this.mode = AttributeMode.Normal;
        }

        @Override
        public StreamDirection getDirection() { return StreamDirection.Inactive; }

        @Override
        public String getValue()
        {
                return null;
        }
}
