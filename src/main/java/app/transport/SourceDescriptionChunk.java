package app.transport;

/**
 * One chunk of an SDES packet (RFC 3550, 6.5): an SSRC and its items, ended by a null item and
 * padded to a 32-bit boundary. size is the chunk's length in bytes, buffer the chunk itself.
 */
public class SourceDescriptionChunk {
    public Frame buffer;
    public int size;

    /** Reads the chunk that starts at offset in packet. */
    public SourceDescriptionChunk(Frame packet, int offset) {
        byte[] bytes = packet.backingArray();
        int position = offset + 4;
        while (position < packet.length && bytes[packet.offset + position] != 0) {
            position += 2 + (bytes[packet.offset + position + 1] & 0xFF);
        }
        // The null item, then padding up to the next 32-bit boundary.
        position += 1;
        position = (position + 3) & ~3;
        this.size = Math.min(position, packet.length) - offset;
        this.buffer = packet.slice(offset, this.size);
    }
}
