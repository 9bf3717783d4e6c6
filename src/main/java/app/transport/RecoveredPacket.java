package app.transport;

/**
 * A media packet as the FEC context keeps it: received, or rebuilt from an FEC packet and the
 * other packets it protects. returned is true once the packet has been handed on.
 */
public class RecoveredPacket extends FecFrame {
    public boolean returned;

    /** The length recovery field, XORed together while the packet is rebuilt. */
    public final byte[] lengthRecovery = new byte[2];
}
