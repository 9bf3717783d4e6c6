package app.transport;

public class ControlPacket extends Chunk
{
	public byte[] payload;

	/**
	 * Fixed type 10, marked complete and with no forward flag as soon as it is built.
	 */
	public ControlPacket(byte[] payload)
	{
		this.complete = true;
		this.type = 10;
		this.payload = payload;
		this.forwardEnabled = false;
	}

	public byte[] serialize()
	{
		ByteBuilder pkt = new ByteBuilder();

		pkt.appendByte((byte)this.type);
		pkt.appendByte((byte)0);
		pkt.appendBytes(this.payload);
		// Insert the length after the type and flag bytes.
		pkt.insert(2, ByteCodec.toBytes16(pkt.length + 2, false));
		pkt.appendBytes(new byte[ByteLengths.getPadding(pkt.length)]);
		return pkt.toArray();
	}
}
