/*
 * Direction attribute in Normal mode that always reports SendReceive; it has no value, and
 * getValue returns null.
 */
package sdp.attributes;

import app.transport.StreamDirection;

public class SendReceiveAttribute extends DirectionAttribute
{
        public SendReceiveAttribute()
        {
                this.type = AttributeType.DirectionAttribute;
                this.mode = AttributeMode.Normal;
        }

        @Override
        public StreamDirection getDirection() { return StreamDirection.SendReceive; }

        @Override
        public String getValue()
        {
                return null;
        }
}
