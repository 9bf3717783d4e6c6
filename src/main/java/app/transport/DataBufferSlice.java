package app.transport;

/**
 * Represents a slice of a byte buffer.
 */
public class DataBufferSlice extends DataBuffer
{
	public DataBuffer parent;

	/**
	 * Offsets are relative to the parent buffer, and all storage belongs to the parent.
	 */
	public DataBufferSlice(DataBuffer parent, int offset, int length)
	{
		super(null, offset, length, parent.bigEndian);
		this.parent = parent;
	}


	/**
	 * Drops the first ignore bytes. Example: offset 10, length 20 and tail(5) give
	 * parent.slice(15, 15).
	 */
	@Override
	public DataBuffer tail(int ignore)
	{
		return parent.slice(offset + ignore, length - ignore);
	}

	/**
	 * Translates by this slice's offset. Example: offset 10 and slice(2, 4) give parent.slice(12,
	 * 4).
	 */
	@Override
	public DataBuffer slice(int offset, int length)
	{
		return parent.slice(offset + this.offset, length);
	}

	@Override
	public DataBuffer append(DataBuffer tail)
	{
		throw new RuntimeException(new Exception("Cannot append to a DataBuffer subset."));
	}

	@Override
	public DataBuffer asView()
	{
		parent.asView();
		return this;
	}

	@Override
	public byte[] backingArray()
	{
		return parent.backingArray();
	}

	@Override
	public boolean isPooled()
	{
		return parent.isPooled();
	}


	@Override
	public DataBuffer duplicate()
	{
		parent.duplicate();
		return this;
	}
}
