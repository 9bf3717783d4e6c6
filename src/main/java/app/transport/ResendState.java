/*
 * Holds mutable bookkeeping for one sent range of TSNs from firstTsn to lastTsn: send and ack
 * times, retry count, timeout, the Frame carried and whether the range is acknowledged.
 */
package app.transport;

public class ResendState
{
	public long firstTsn;

	public long lastTsn;

	public long sentTime;

	public long ackTime;

	public int retryCount;

	public long timeoutMs;

	public Frame transport;

	public boolean acked;

	public ResendState(long firstTsn, long lastTsn, long sentTime, long ackTime, int retry, long timeoutMs, Frame transport, boolean acked)
	{
		this.firstTsn = firstTsn;
		this.lastTsn = lastTsn;
		this.sentTime = sentTime;
		this.ackTime = ackTime;
		this.retryCount = retry;
		this.timeoutMs = timeoutMs;
		this.transport = transport;
		this.acked = acked;
	}
}
