package app.transport;

/**
 * Provides the base state for session-specific state objects.
 */
public abstract class BaseSessionState extends BaseState
{
	/**
	 * Gets or sets the inbound stats.
	 */
	public IntStat inbound = new IntStat();
	/**
	 * Gets or sets the outbound stats.
	 */
	public IntStat outbound = new IntStat();
	/**
	 * Gets or sets the connection statistics.
	 */
	public BinaryData stats = new BinaryData();
}
