package app.transport;

import java.util.ArrayList;

public class TypedArrayConverter extends ArrayConverter
{
    @Override
    public Object[] toTypedArray(ArrayList arrayList) {
        // Each element must be a ListItem, or the copy into the ListItem array throws
        // ArrayStoreException.
        return arrayList.toArray(new ListItem[0]);
    }

    /**
     * The registered media streams, in the order they were registered: a MediaStream2 array that
     * each change replaces, so readers may iterate it without a lock.
     */
    public Object[] items = new MediaStream2[0];

    private final ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

    private int nextIndex;

    /** The index the next stream takes: one past the highest index ever registered. */
    public synchronized int getNextIndex() {
        return nextIndex;
    }

    public synchronized void register(MediaStream2[] added) {
        for (MediaStream2 stream : added) {
            streams.add(stream);
            nextIndex = Math.max(nextIndex, stream.index + 1);
        }
        items = streams.toArray(new MediaStream2[0]);
    }

    public synchronized boolean remove(MediaStream2 stream) {
        boolean removed = streams.remove(stream);
        if (removed) {
            items = streams.toArray(new MediaStream2[0]);
        }
        return removed;
    }
}
