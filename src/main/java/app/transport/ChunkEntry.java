/*
 * Pairs a Frame with its flags; acked and sentTime start as false and 0.
 */
package app.transport;

public class ChunkEntry {

    public Frame frame;
    public int flags;
    public boolean acked;
    public long sentTime;

    public ChunkEntry(Frame frame, int flags) {
        this.frame = frame;
        this.flags = flags;
    }
}
