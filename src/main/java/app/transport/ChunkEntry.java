package app.transport;

/**
 * A buffered chunk with its flags. acked starts false and sentTime starts at 0.
 */
public class ChunkEntry {

    public BufferPool frame;
    public int flags;
    public boolean acked;
    public long sentTime;

    public ChunkEntry(BufferPool frame, int flags) {
        this.frame = frame;
        this.flags = flags;
    }
}
