/*
 * Presents a window onto a parent Frame. The slice keeps its own offset and length but holds no
 * array of its own, so storage, pooling, views and further slicing all go through the parent.
 */
package app.transport;

/**
 * Represents a slice of a byte buffer.
 */
public class DataBufferSlice extends Frame
{
	public Frame parent;

	public DataBufferSlice(Frame parent, int offset, int length)
	{
		super(null, offset, length, parent.littleEndian);
		this.parent = parent;
	}


	@Override
	public Frame tail(int ignore)
	{
		// Offsets are relative to the parent. For a slice at offset 10 with length 20, tail(5)
		// becomes parent.slice(15, 15).
		return parent.slice(offset + ignore, length - ignore);
	}

	@Override
	public Frame slice(int offset, int length)
	{
		// For that same slice, slice(2, 4) becomes parent.slice(12, 4), a new slice of the parent
		// rather than a slice of this slice.
		return parent.slice(offset + this.offset, length);
	}

	@Override
	public Frame append(Frame tail)
	{
		throw new RuntimeException(new Exception("Cannot append to a DataBuffer subset."));
	}

	@Override
	public Frame asView()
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
	public Frame duplicate()
	{
		parent.duplicate();
		return this;
	}
}
