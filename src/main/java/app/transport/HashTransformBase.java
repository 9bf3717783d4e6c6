/*
 * Static helpers that hash a Frame, or the UTF-8 bytes of a string, with a new DigestTransform on
 * each call. The constructor ignores its argument.
 */
package app.transport;

public abstract class HashTransformBase
{
    public HashTransformBase(HashAlgorithm hashType)
    {
    }

    public static Frame hash(HashAlgorithm hashType, Frame data)
    {
        return new DigestTransform(hashType).transform(data);
    }

    public static Frame hashText(HashAlgorithm hashType, String text)
    {
        return new DigestTransform(hashType).transform(Frame.wrap(IdGenerator2.toUtf8Bytes(text)));
    }
}
