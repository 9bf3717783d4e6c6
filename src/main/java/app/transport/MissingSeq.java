/*
 * Holds a sequence number in startTime, with lastSeen starting at -1 and count at 0.
 */
package app.transport;

public class MissingSeq {

    public long lastSeen = -1;
    public int count;
    public long startTime;

    public MissingSeq(long seq) {
        this.startTime = seq;
    }
}
