/*
 * Lazily creates one Counter per integer stream key, stored under the key's decimal string; the
 * constructor records a positive stream count.
 */
package app.transport;

import java.util.HashMap;

public class StreamTable {

    public HashMap<String, Counter> streams;
    public Object lock = new Object();
    public int streamCount;

    public StreamTable(int streamCount) {
        // Zero or negative counts throw a RuntimeException wrapping a checked Exception.
        if (streamCount <= 0) {
            Exception ex = new Exception("SCTP: number of streams must be positive.");
            throw new RuntimeException(ex);
        }

        this.streamCount = streamCount;
        this.streams = new HashMap<String, Counter>();
    }

    public Counter getStream(int key) {
        String keyString = Integer.valueOf(key).toString();

        // Check and insert happen under one lock, so concurrent calls for the same key get the
        // same Counter.
        synchronized (lock) {
            if (!streams.containsKey(keyString)) {
                streams.put(keyString, new Counter(key));
            }

            Counter stream = streams.get(keyString);
            return stream;
        }
    }
}
