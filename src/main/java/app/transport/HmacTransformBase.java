package app.transport;

public abstract class HmacTransformBase
{
    public HmacTransformBase(HmacAlgorithm hmacType)
    {
    }

    /**
     * Builds a fresh keyed transform on every call, so calls share no MAC state.
     */
    public static BufferPool computeOnce(HmacAlgorithm hmacType, BufferPool key, BufferPool data)
    {
        return new HmacTransform(hmacType, key).computeDigest(data);
    }

    public BufferPool computeDigest(BufferPool data)
    {
        // Every instance is assumed to be an HmacTransform. Any other subclass throws
        // ClassCastException here.
        HmacTransform transform = (HmacTransform) this;
        transform.mac.update(data.getData(), data.index, data.length);
        return BufferPool.wrap(transform.mac.doFinal());
    }
}
