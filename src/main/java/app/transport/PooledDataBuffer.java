/*
 * Reference-counted byte buffer borrowed from a DataBufferPool: the constructor takes one
 * reference, duplicate adds one, and asView drops one, returning the array to the pool bucket
 * keyed by its length once the count reaches zero.
 */
package app.transport;

public class PooledDataBuffer extends Frame {
    public DataBufferPool owner;
    public RefCounter refCount;
    public String name;

    public PooledDataBuffer(DataBufferPool owner, byte[] buffer, int length, boolean longestAgeAllowed, String name) {
        super(buffer, 0, length, longestAgeAllowed);
        this.owner = owner;
        refCount = new RefCounter();
        this.name = name;
        // Takes the creator's reference, so a fresh buffer starts at count 1 and a single asView
        // releases it.
        duplicate();
    }

    @Override
    public Frame asView() {
        DataBufferPool owner = this.owner;
        String name = this.name;
        PoolStatistics stats = null;

        if (owner.trackUsage && name != null) {
            stats = owner.statsFor(name);
        }

        // Example: after one duplicate the count is 2; the first asView leaves 1 and keeps the
        // data, the second reaches 0 and returns the array, and a third only logs a warning.
        int refCount = this.refCount.count.decrementAndGet();
        if (refCount == 0) {
            byte[] sourceBuffer = data;
            // Clearing data makes any later duplicate throw, because the array now belongs to the
            // pool.
            this.data = null;

            // Look up the bucket that handed out buffers of this length.
            Integer length = sourceBuffer.length;
            SyncMap<Integer, SplitStack<byte[]>> buckets = owner.bufferCache.map;
            SplitStack<byte[]> bucket = null;
            synchronized (buckets.lock) {
                if (buckets.containsKey(length)) {
                    bucket = buckets.items.get(length);
                }
            }
            // No bucket for this length means the pool never allocated the array, so it cannot be
            // returned.
            if (bucket == null) {
                throw new RuntimeException(new Exception("Cannot return a buffer to the pool that was not taken from the pool."));
            }
            bucket.release(sourceBuffer);

            if (owner.trackUsage) {
                owner.stats.returns.add(sourceBuffer.length);
                owner.stats.pools.add(sourceBuffer.length);

                if (stats != null) {
                    stats.returns.add(sourceBuffer.length);
                    stats.pools.add(sourceBuffer.length);
                }
            }
        } else if (refCount < 0) {
            owner.log.warn("Cannot return a buffer to the pool with a negative retain count.");
        }

        return this;
    }

    @Override
    public Frame duplicate() {
        if (data == null) {
            throw new RuntimeException(new Exception("DataBuffer already invalidated."));
        }
        refCount.count.incrementAndGet();
        return this;
    }
}
