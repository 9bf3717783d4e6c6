/*
 * Applies one decoded token claim to a TokenClaims object, choosing a branch by exact,
 * case-sensitive key match. Of all the keys it checks, only "iat", "region", "clientRoles" and
 * "channels" write into the claims object. The other known keys have their value parsed, but the
 * result is not stored. Unknown keys fall through every branch and leave the object unchanged.
 */
package app.transport;

import java.util.ArrayList;

public final class ClaimHandler implements FieldAssigner
{
    @Override
    public void invoke
    (
        Object instance,
        Object key,
        Object value
    )
    {
        TokenClaims claims = (TokenClaims) instance;
        String keyString = (String) key;
        String valueString = (String) value;

        // A null key throws NullPointerException here, because equals is called on it.
        if (keyString.equals("iat"))
        {
            LongStat result = IdGenerator2.parseLong(valueString);
            // When the value does not parse as a long, issuedAt becomes tick 0 rather than staying
            // as it was.
            if (!result.hasValue)
            {
                claims.issuedAt = DateFactory.fromTicks(0L);
            }
            else
            {
                // seconds since the Unix epoch, converted to ticks
                claims.issuedAt = DateFactory.fromTicks(Epoch.unixEpochTicks + result.value * TimeUnits.ticksPerSecond);
            }
        }
        else if (keyString.equals("exp"))
        {
            LongStat result = IdGenerator2.parseLong(valueString);
            if (result.hasValue)
            {
                // The converted date is built but not assigned to any field.
                DateFactory.fromTicks(Epoch.unixEpochTicks + result.value * TimeUnits.ticksPerSecond);
            }
        }
        else if (keyString.equals("type"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("connectorId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("mediaServerId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("apiServiceId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("applicationId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("userId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("deviceId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("region"))
        {
            claims.region = IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("clientId"))
        {
            IdGenerator2.parseString(valueString);
        }
        else if (keyString.equals("clientRoles"))
        {
            claims.clientRoles = IdGenerator2.parseStringArray(valueString);
        }
        else if (keyString.equals("channels"))
        {
            // Each array element is decoded through a ChannelClaimDeserializer.
            ArrayList result = IdGenerator2.parseObjectArray(valueString, new ChannelClaimDeserializer());
            // A null parse result leaves channels null; otherwise the list is copied into a
            // ChannelClaim array in list order.
            claims.channels = result == null ? null : (ChannelClaim[]) result.toArray(new ChannelClaim[0]);
        }
    }
}
