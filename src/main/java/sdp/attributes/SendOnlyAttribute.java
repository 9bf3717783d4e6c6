/*
 * Direction attribute in Normal mode that always reports SendOnly; it has no value, and getValue
 * returns null.
 */
package sdp.attributes;

import app.transport.StreamDirection;

public class SendOnlyAttribute extends DirectionAttribute
{
        public SendOnlyAttribute()
        {
                this.type = AttributeType.DirectionAttribute;
                this.mode = AttributeMode.Normal;
        }

        @Override
        public StreamDirection getDirection() { return StreamDirection.SendOnly; }

        @Override
        public String getValue()
        {
                return null;
        }
}
