package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StreamState
{
	/**
	 * Stream is new.
	 */
	New(1),
	/**
	 * Stream is initializing.
	 */
	Initializing(2),
	/**
	 * Stream is connecting.
	 */
	Connecting(3),
	/**
	 * Stream is connected.
	 */
	Connected(4),
	/**
	 * Stream is failing.
	 */
	Failing(5),
	/**
	 * Stream has failed.
	 */
	Failed(6),
	/**
	 * Stream is closing.
	 */
	Closing(7),
	/**
	 * Stream is closed.
	 */
	Closed(8);

	/**
	 * Maps each numeric code from 1 to 8 to its state. It is filled once when the enum loads, so
	 * codes must stay distinct or a later constant replaces an earlier one.
	 */
	public static final Map<Integer, StreamState> valuesByCode = new HashMap<Integer, StreamState>();

	static
	{
		for (StreamState o : EnumSet.allOf(StreamState.class))
		{
			valuesByCode.put(o.getValue(), o);
		}
	}

	private final int value;

	private StreamState(int value)
	{
		this.value = value;
	}

	/**
	 * Gets the stream state value.
	 * @return The stream state value.
	 */
	public int getValue()
	{
		return value;
	}
}
