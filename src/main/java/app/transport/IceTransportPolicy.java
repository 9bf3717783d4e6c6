package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Specifies an ICE policy for all connections.
 */
public enum IceTransportPolicy
{
	/**
	 * All ICE transports are used.
	 */
	All(1),
	/**
	 * No host ICE transports are used.
	 */
	NoHost(2),
	/**
	 * Only relay ICE transports are used.
	 */
	Relay(3);

	/**
	 * Maps each numeric code from 1 to 3 to its policy. It is filled once when the enum loads, so
	 * codes must stay distinct.
	 */
	public static final Map<Integer, IceTransportPolicy> modeByValue = new HashMap<Integer, IceTransportPolicy>();

	static
	{
		for (IceTransportPolicy o : EnumSet.allOf(IceTransportPolicy.class))
		{
			modeByValue.put(o.value, o);
		}
	}

	private final int value;

	private IceTransportPolicy(int value)
	{
		this.value = value;
	}
}
