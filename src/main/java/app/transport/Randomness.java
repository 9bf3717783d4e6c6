package app.transport;

import java.security.SecureRandom;

/**
 * Random values for certificates.
 */
public final class Randomness {
    private static final SecureRandom random = new SecureRandom();

    private Randomness() {
    }

    /**
     * A positive serial number that stays positive in the two bytes ByteCodec.encode writes
     * (1 to 32767).
     */
    public static long nextSerialNumber() {
        return 1 + random.nextInt(0x7FFF);
    }
}
