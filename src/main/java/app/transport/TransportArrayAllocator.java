package app.transport;

/**
 * Allocates the array of candidate pairs for the transport
 */
public class TransportArrayAllocator extends BaseArrayAllocator
{
	public TransportArrayAllocator(Object updated)
	{
		super(updated);
	}

	/**
	 * Returns a CandidatePair array rather than Object[], so callers can cast it to that type.
	 */
	@Override
	public Object[] createArray(int length)
	{
		return new CandidatePair[length];
	}
}
