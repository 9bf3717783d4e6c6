/*
 * One-shot HMAC helper over Frames. computeDigest assumes the instance is an HmacTransform and
 * feeds the frame window into its mac.
 */
package app.transport;

public abstract class HmacTransformBase
{
    public HmacTransformBase(HmacAlgorithm hmacType)
    {
    }

    public static Frame computeOnce(HmacAlgorithm hmacType, Frame key, Frame data)
    {
        return new HmacTransform(hmacType, key).computeDigest(data);
    }

    public Frame computeDigest(Frame data)
    {
        // Any subclass other than HmacTransform fails here with ClassCastException.
        HmacTransform transform = (HmacTransform) this;
        transform.mac.update(data.backingArray(), data.offset, data.length);
        return Frame.wrap(transform.mac.doFinal());
    }
}
