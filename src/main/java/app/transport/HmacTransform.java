/*
 * Maps the HmacAlgorithm to its JCA name and builds a Mac keyed with a slice of the key frame, so
 * each instance keeps one algorithm and one key.
 */
package app.transport;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An HMAC keyed once: computeDigest gives the MAC of each frame it is handed.
 */
public class HmacTransform extends HmacTransformBase {
    public Mac mac;

    public HmacTransform(HmacAlgorithm hmacType, Frame key) {
        super(hmacType);
        String algorithm;
        switch (hmacType) {
            case HmacMd5:
                algorithm = "HmacMD5";
                break;
            case HmacSha1:
                algorithm = "HmacSHA1";
                break;
            case HmacSha256:
                algorithm = "HmacSHA256";
                break;
            default:
                // Any other constant makes construction fail, so mac is not left null.
                throw new RuntimeException(new Exception("Unrecognized HMAC type."));
        }
        try {
            mac = Mac.getInstance(algorithm);
            // Only the bytes from offset for length form the key, not the whole backing array.
            mac.init(new SecretKeySpec(key.backingArray(), key.offset, key.length, algorithm));
        } catch (Exception e) {
            // Checked JCA errors, such as NoSuchAlgorithmException or InvalidKeyException, are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
