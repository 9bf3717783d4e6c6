/*
 * Pairs an RTP packet with a Frame buffer in two public mutable fields.
 */
package app.transport;

public class BufferedPacket
{
	public Frame buffer;
	public RtpPacket packet;

	public BufferedPacket(RtpPacket packet, Frame buffer)
	{
		this.packet = packet;
		this.buffer = buffer;
	}
}
