/*
 * Packet holder: a 1500-byte buffer plus the offset and length of its used region.
 */
package app.transport;

public class PacketData {
    public int offset = 0;
    public byte[] data;
    public int length;

    public PacketData() {
        data = new byte[1500];
    }
}
