/*
 * Direction attribute in Normal mode that always reports ReceiveOnly; it has no value, and
 * getValue returns null.
 */
package sdp.attributes;

import app.transport.StreamDirection;

public class ReceiveOnlyAttribute extends DirectionAttribute
{
        public ReceiveOnlyAttribute()
        {
                this.type = AttributeType.DirectionAttribute;
                this.mode = AttributeMode.Normal;
        }

        @Override
        public StreamDirection getDirection() { return StreamDirection.ReceiveOnly; }

        @Override
        public String getValue()
        {
                return null;
        }
}
