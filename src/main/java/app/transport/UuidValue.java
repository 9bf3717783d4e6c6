package app.transport;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * A UUID as the 16 bytes written in files (big-endian, most significant half first).
 */
public class UuidValue {
    public final UUID uuid;

    public UuidValue(UUID uuid) {
        this.uuid = uuid;
    }

    public byte[] toBytes() {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
