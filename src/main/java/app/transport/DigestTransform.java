/*
 * Computes an MD5, SHA-1 or SHA-256 digest of a Frame's bytes, choosing the algorithm once in the
 * constructor from the HashAlgorithm ordinal.
 */
package app.transport;

import java.security.MessageDigest;

public class DigestTransform extends HashTransformBase
{
    public MessageDigest digest;

    public DigestTransform(HashAlgorithm hashType)
    {
        super(hashType);

        try
        {
            String algorithm;
            // The algorithm is chosen by the declaration order of HashAlgorithm, so reordering that
            // enum changes which digest is computed.
            switch (hashType.ordinal())
            {
                case 0:
                    algorithm = "MD5";
                    break;

                case 1:
                    algorithm = "SHA-1";
                    break;

                case 2:
                    algorithm = "SHA-256";
                    break;

                default:
                    // Any ordinal above 2 ends here; this exception, like a failed getInstance, is
                    // wrapped in a RuntimeException by the catch below.
                    throw new Exception("Unrecognized hash type.");
            }

            digest = MessageDigest.getInstance(algorithm);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Frame transform(Frame data)
    {
        // Only the frame's window from offset for length bytes is hashed; digest() then resets the
        // MessageDigest, so the same instance can hash another frame.
        digest.update(data.backingArray(), data.offset, data.length);
        return Frame.wrap(digest.digest());
    }
}
