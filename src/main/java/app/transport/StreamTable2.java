/*
 * Holds per-stream bookkeeping: six lists of stream ids by state, plus two int arrays sized to a
 * capacity. The constructor creates the lists once; reset empties them and rebuilds the arrays.
 */
package app.transport;

import java.util.ArrayList;

public class StreamTable2<TStream extends MediaStream2> {
    public ArrayList<Integer> abortedIds;
    public ArrayList<Integer> closedIds;
    public ArrayList<Integer> freeIds;
    public ArrayList<Integer> pendingIds;
    public ArrayList<Integer> readyIds;
    public ArrayList<Integer> resetIds;
    public int[] streamIndex;
    public int[] streamMap;

    /**
     * The lists must exist before reset runs, because reset clears them rather than creating them.
     */
    public StreamTable2(int capacity) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        this.freeIds = arrayList;
        this.resetIds = new ArrayList<>();
        this.pendingIds = new ArrayList<>();
        this.readyIds = new ArrayList<>();
        this.closedIds = new ArrayList<>();
        this.abortedIds = new ArrayList<>();
        reset(capacity);
    }

    /**
     * Both arrays are replaced with new ones, so references taken before the call keep the old
     * contents.
     */
    public void reset(int capacity) {
        this.freeIds.clear();
        this.resetIds.clear();
        this.pendingIds.clear();
        this.streamIndex = new int[capacity];
        this.readyIds.clear();
        this.closedIds.clear();
        this.abortedIds.clear();
        this.streamMap = new int[capacity];

        // Both arrays start as identity maps. For example, capacity 3 gives [0, 1, 2] in each. A
        // capacity of 0 leaves them empty; a negative capacity makes the allocation throw.
        int i = 0;
        while (i < capacity) {
            this.streamIndex[i] = i;
            this.streamMap[i] = i;
            i++;
        }
    }
}
