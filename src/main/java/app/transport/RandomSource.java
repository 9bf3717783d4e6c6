package app.transport;

import java.security.SecureRandom;

/**
 * Random bytes from one secure generator (connection ids).
 */
public final class RandomSource {
    private static final SecureRandom random = new SecureRandom();

    private RandomSource() {
    }

    public static void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
