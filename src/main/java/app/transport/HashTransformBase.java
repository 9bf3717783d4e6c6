package app.transport;

public abstract class HashTransformBase
{
    public HashTransformBase(DigestType hashType)
    {
    }

    /**
     * Each call builds a new digest, so calls share no state.
     */
    public static BufferPool hash(DigestType hashType, BufferPool data)
    {
        return new DigestTransform(hashType).transform(data);
    }

    public static BufferPool hashText(DigestType hashType, String text)
    {
        // The text is hashed as its UTF-8 bytes.
        return new DigestTransform(hashType).transform(BufferPool.wrap(IdGenerator2.toUtf8Bytes(text)));
    }
}
