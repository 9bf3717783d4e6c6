package app.transport;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Random ids and random bytes from one secure generator.
 */
public class Uuid {
    private static final Uuid instance = new Uuid();

    private final SecureRandom random = new SecureRandom();

    public static Uuid getInstance() {
        return instance;
    }

    /** 16 random bytes. */
    public byte[] randomBytes() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }

    public static UUID generate() {
        return UUID.randomUUID();
    }
}
