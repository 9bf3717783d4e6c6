package app.digest;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestHelper {

    /**
     * Returns the Base36-encoded string representation of a SHA-1 hash.
     *
     * @param str The string to calculate the hash from
     * @return The calculated hash
     */
    public String sha1Base36(String str) {
        // getBytes() uses the platform default charset, so the hash depends on it.
        byte[] b = str.getBytes();
        byte[] sha=null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(b);
            sha = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Log.e(DigestHelper.class.getSimpleName(), e.getMessage(), e);
        }

        // The digest is read as signed; abs() drops any minus sign from the output.
        return new BigInteger(sha).abs().toString(36);
    }
}
