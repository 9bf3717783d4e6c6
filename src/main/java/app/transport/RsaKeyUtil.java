/*
 * Converts RSA keys between JDK key classes and an RsaKeyPair of raw byte arrays. generateKeyPair
 * reads each component through KeyFactory specs and strips the BigInteger sign byte. toPrivateKey
 * and toPublicKey reverse this, prefixing a zero byte where needed so BigInteger reads every array
 * as positive.
 */
package app.transport;


import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class RsaKeyUtil {

    /**
     * new BigInteger(byte[]) reads two's complement, so {0x80} would be -128 while {0x00, 0x80} is
     * 128. An empty array becomes {0x00}, which reads as zero instead of throwing
     * NumberFormatException. Any other array is returned as is, not copied.
     */
    public static byte[] toPositiveBytes(byte[] value) {
        if (value.length <= 0 || ((value[0] & 0x80) != 0)) {
            byte[] result = new byte[value.length + 1];
            result[0] = 0x00;
            System.arraycopy(value, 0x00, result, 0x01, value.length);
            return result;
        } else {
            return value;
        }
    }

    /**
     * toByteArray adds a 0x00 sign byte when the top bit is set, so a 2048-bit modulus gives 257
     * bytes and stripLeadingZero cuts it to 256. Any exception is logged and yields null, so
     * callers must check the result.
     */
    public static RsaKeyPair generateKeyPair(int keySize) {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(keySize);
            KeyPair keyPair = gen.genKeyPair();

            PrivateKey privateKey = keyPair.getPrivate();
            PublicKey publicKey = keyPair.getPublic();

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
            RSAPrivateCrtKeySpec privateKeySpec = keyFactory.getKeySpec(privateKey, RSAPrivateCrtKeySpec.class);

            RsaKeyPair result = new RsaKeyPair();
            result.modulus =
                    stripLeadingZero(publicKeySpec.getModulus().toByteArray());
            result.publicExponent =
                    stripLeadingZero(publicKeySpec.getPublicExponent().toByteArray());
            result.privateExponent =
                    stripLeadingZero(privateKeySpec.getPrivateExponent().toByteArray());
            result.primeP =
                    stripLeadingZero(privateKeySpec.getPrimeP().toByteArray());
            result.primeQ =
                    stripLeadingZero(privateKeySpec.getPrimeQ().toByteArray());
            result.primeExponentP =
                    stripLeadingZero(privateKeySpec.getPrimeExponentP().toByteArray());
            result.primeExponentQ =
                    stripLeadingZero(privateKeySpec.getPrimeExponentQ().toByteArray());
            result.crtCoefficient =
                    stripLeadingZero(privateKeySpec.getCrtCoefficient().toByteArray());
            return result;
        } catch (Exception e) {
            Log2.log.error("Could not generate RSA key.", e);
            return null;
        }
    }

    /**
     * Needs all eight components; a null field throws NullPointerException inside toPositiveBytes.
     */
    public static PrivateKey toPrivateKey(RsaKeyPair keyPair) throws NoSuchAlgorithmException, InvalidKeySpecException {
        RSAPrivateCrtKeySpec keySpec = new RSAPrivateCrtKeySpec(
                new BigInteger(toPositiveBytes(keyPair.modulus)),
                new BigInteger(toPositiveBytes(keyPair.publicExponent)),
                new BigInteger(toPositiveBytes(keyPair.privateExponent)),
                new BigInteger(toPositiveBytes(keyPair.primeP)),
                new BigInteger(toPositiveBytes(keyPair.primeQ)),
                new BigInteger(toPositiveBytes(keyPair.primeExponentP)),
                new BigInteger(toPositiveBytes(keyPair.primeExponentQ)),
                new BigInteger(toPositiveBytes(keyPair.crtCoefficient))
        );
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static PublicKey toPublicKey(RsaKeyPair keyPair) throws NoSuchAlgorithmException, InvalidKeySpecException {
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(
                new BigInteger(toPositiveBytes(keyPair.modulus)),
                new BigInteger(toPositiveBytes(keyPair.publicExponent))
        );
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Drops a leading 0x00 only from odd-length arrays. The 257-byte modulus loses its sign byte,
     * while an even-length array keeps a leading zero. Exponent 65537, encoded as {0x01, 0x00,
     * 0x01}, passes unchanged. An empty array is returned before ba[0] is read.
     */
    public static byte[] stripLeadingZero(byte[] ba) {
        if (ba.length % 2 == 1 && ba[0] == 0x00) {
            return ArrayUtils.copyBytesRange(ba, 1, ba.length - 1);
        } else {
            return ba;
        }
    }

}
