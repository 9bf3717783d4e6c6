package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;

/**
 * The state of FEC recovery (RFC 5109) of one stream: the FEC packets that still protect a
 * missing media packet, in sequence order, at most MAX_PACKETS of them.
 */
public class FecContext {
    public static ILog log = new Logger(FecContext.class.getName());

    /** The most FEC packets, and recovered packets, kept at once. */
    public static final int MAX_PACKETS = 48;

    public final ArrayList<FecPacket> fecPackets = new ArrayList<FecPacket>();

    /** Orders two packets by sequence number, across the 16-bit wrap. */
    public static Ordering compareFrames(FecFrame a, FecFrame b) {
        int difference = (a.sequenceNumber - b.sequenceNumber) & 0xffff;
        if (difference == 0) {
            return Ordering.Equal;
        }
        return difference < 0x8000 ? Ordering.Positive : Ordering.Negative;
    }

    /** A 16-bit RTP sequence number from a sum that may pass the wrap. */
    public static int toSequenceNumber(int value) {
        return value & 0xffff;
    }

    /** Throws when an invariant of the context does not hold. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new RuntimeException(new Exception("FEC context is inconsistent."));
        }
    }

    /** Lets go of the media packets an FEC packet protects, before the FEC packet is dropped. */
    public static void discardFecPacket(FecPacket fecPacket) {
        fecPacket.protectedPackets.clear();
    }

    /** Drops the oldest recovered packets beyond MAX_PACKETS. */
    public static void discardOldRecoveredPackets(ArrayList<RecoveredPacket> recovered) {
        while (recovered.size() > MAX_PACKETS) {
            recovered.remove(0);
        }
        check(recovered.size() <= MAX_PACKETS);
    }

    /** Gives the media packet to each FEC packet that protects it and still lacks it. */
    public void updateCoveringFecPackets(RecoveredPacket recovered) {
        for (FecPacket fecPacket : fecPackets) {
            for (ProtectedPacket protectedPacket : fecPacket.protectedPackets) {
                if (protectedPacket.sequenceNumber == recovered.sequenceNumber && protectedPacket.packet == null) {
                    protectedPacket.packet = recovered.packet;
                }
            }
        }
    }
}
