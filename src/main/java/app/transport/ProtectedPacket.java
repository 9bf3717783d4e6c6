package app.transport;

/**
 * A media packet that an FEC packet protects (one set bit of its mask); packet is null while the
 * media packet has not arrived.
 */
public class ProtectedPacket extends FecFrame {
}
