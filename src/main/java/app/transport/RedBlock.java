/*
 * Sequence item that carries a timestamp, its source packet data and an active flag.
 */
package app.transport;

public class RedBlock extends FecSeqItem {

    public long timestamp;

    public PacketData source;

    public boolean active;
}
