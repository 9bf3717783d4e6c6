package app.transport;

import java.util.ArrayList;

/**
 * A received FEC packet (RFC 5109): the media packets its mask protects, and the SSRC of the
 * media they belong to.
 */
public class FecPacket extends FecFrame {
    public long ssrc;

    public final ArrayList<ProtectedPacket> protectedPackets = new ArrayList<ProtectedPacket>();
}
