package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;

/**
 * Implements a class for decoding red and reconstructing packet loss using fec given
 * packets associated with a red and fec payload.
 */
public class RedDecoder
{
	/**
	 * Only the callback is set by the constructor. The flags and counters start at false and 0,
	 * and the lists start empty.
	 */
	public boolean active;
	public int redundancy;
	public int count;
	public int sequence;
	public int packetsRecovered;
	public FecContext pending = new FecContext();
	public LockHolder queue = new LockHolder();
	public ArrayList<RedBlock> blocks = new ArrayList<RedBlock>();
	public ArrayList<RecoveredPacket> fecPackets = new ArrayList<RecoveredPacket>();
	public ArrayList<RedReceivedPacket> receivedPackets = new ArrayList<RedReceivedPacket>();
	public IAction2<PacketData, Boolean> callback;

	/**
	 * Initializes the decoder.
	 * @param callback The decoded packet callback.
	 */
	public RedDecoder(IAction2<PacketData, Boolean> callback)
	{
		this.callback = callback;
	}
}
