/*
 * Abstract base for direction attributes: each subclass reports one fixed StreamDirection, and
 * create maps a direction to the matching subclass.
 */
package sdp.attributes;

import app.transport.Booleans;
import app.transport.Log2;
import app.transport.StreamDirection;

public abstract class DirectionAttribute extends Attribute
{
        public abstract StreamDirection getDirection();

        public static DirectionAttribute create(StreamDirection streamDirection)
        {
                // Unset is treated as Inactive after a warning, so callers get a usable attribute
                // instead of an error. Any direction that matches none of the branches below
                // throws.
                if (Booleans.areEqual(streamDirection, StreamDirection.Inactive) || Booleans.areEqual(streamDirection, StreamDirection.Unset))
                {
                        if (Booleans.areEqual(streamDirection, StreamDirection.Unset))
                                Log2.log.warn("Attempted to create Sdp Direction attribute with unset direction. Creating Inactive direction attribute instead.");

                        return new InactiveAttribute();
                }
                else if (Booleans.areEqual(streamDirection, StreamDirection.SendOnly))
                        return new SendOnlyAttribute();
                else if (Booleans.areEqual(streamDirection, StreamDirection.ReceiveOnly))
                        return new ReceiveOnlyAttribute();
                else if (Booleans.areEqual(streamDirection, StreamDirection.SendReceive))
                        return new SendReceiveAttribute();
                else
                        throw new RuntimeException(new Exception("Unexpected Sdp.StreamDirection"));
        }
}
