package app.transport;

/**
 * Provides ICE candidate information.
 */
public class CandidateInfo
{
	/**
	 * Gets or sets the end time.
	 */
	public long endTime = -1;
	/**
	 * Gets or sets the host address.
	 */
	public String host = null;
	/**
	 * Gets or sets the remote address.
	 */
	public String address = null;
	/**
	 * Gets or sets the index.
	 */
	public int index = -1;
	/**
	 * Gets or sets the start time.
	 */
	public long startTime = -1;
}
