/*
 * Pools byte arrays by size class. Each request is rounded up to a multiple of bufferSize, served
 * from that size's stack of arrays, or newly allocated on a miss, and then wrapped in a
 * PooledDataBuffer that refers back to this pool. One shared instance is created lazily and handed
 * out through per-class tagged allocators. When trackUsage is on, global and per-tag
 * PoolStatistics record hits, misses and byte counts.
 */
package app.transport;

import fm.lanvozo.ILog;


public class DataBufferPool implements BufferAllocator {

    public int bufferSize;
    public boolean trackUsage;
    public PoolStatistics stats;

    public LazyCache<String, PoolStatistics> stringCache;
    public LazyCache<Integer, SplitStack<byte[]>> bufferCache;

    public ILog log;

    public static Object lock = new Object();
    public static DataBufferPool instance;

    /**
     * Each call builds a new PooledTagAllocator, tagged with the class name, around the one shared
     * pool; the pool is created at most once under lock, and the second null check covers a caller
     * that waited on the lock.
     */
    public static PooledTagAllocator getInstance(Class type) {
        String tag = type.getName();

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DataBufferPool();
                }
            }
        }

        return new PooledTagAllocator(tag, instance);
    }

    public DataBufferPool() {
        // Sets the registered level for the "DataBufferPool" name to Info, under the registry
        // lock, before the logger is created.
        synchronized (LogLevelRegistry.lock) {
            LogLevelRegistry.levels.put("DataBufferPool", LogLevel.Info);
        }
        log = new Logger("DataBufferPool");
        // bufferSize is the rounding granule; the mask arithmetic in allocate rounds correctly
        // only for a power of two, as 128 is.
        bufferSize = 128;

        stringCache = new LazyCache<>();
        bufferCache = new LazyCache<>();

        // With tracking off, allocate skips all statistics and per-tag lookups.
        trackUsage = false;
        stats = new PoolStatistics(DataBufferPool.class.getName());
    }

    /**
     * Passes fill on as the extendable flag, with no zeroing and no tag.
     */
    @Override
    public Frame allocate(int size, boolean fill) {
        return allocate(size, fill, false, null);
    }

    @Override
    public Frame allocateDefault(int size) {
        return allocate(size, false, false, null);
    }

    @Override
    public Frame allocateWithFlags(int size, boolean fill, boolean clear) {
        return allocate(size, fill, clear, null);
    }

    /**
     * The fast path reads under the map's lock; only on a miss does it go through getOrCreate,
     * whose factory names the new statistics after the tag.
     */
    public PoolStatistics statsFor(String tag) {
        SyncMap<String, PoolStatistics> entries = stringCache.map;
        PoolStatistics existing = null;
        boolean found = false;
        synchronized (entries.lock) {
            if (entries.containsKey(tag)) {
                existing = entries.items.get(tag);
                found = existing != null;
            }
        }
        if (found) {
            return existing;
        }
        return stringCache.getOrCreate(tag, new Callback2() {
            @Override
            public Object invoke(Object val) {
                String name = (String) val;
                return new PoolStatistics(name);
            }
        });
    }

    public Frame allocate(int dataLength, boolean extendable, boolean reset, String tag) {

        PoolStatistics tagStats = null;
        // Per-tag statistics exist only when tracking is on and a tag is given.
        if (trackUsage && tag != null) {
            tagStats = statsFor(tag);
        }

        int bufferLength = bufferSize;

        // Rounds up to the size class: 200 gives (200 + 127) & ~127 = 256, 128 stays 128, and 0
        // gives 0.
        int unused = (dataLength + bufferLength - 1) & ~(bufferLength - 1);

        byte[] data;
        SyncMap<Integer, SplitStack<byte[]>> stacks = bufferCache.map;
        SplitStack<byte[]> stack = null;
        boolean stackFound = false;
        synchronized (stacks.lock) {
            if (stacks.containsKey(unused)) {
                stack = stacks.items.get(unused);
                stackFound = stack != null;
            }
        }
        // A missing size class gets a stack built by SplitStackFactory from this pool and the tag
        // statistics.
        if (!stackFound) {
            stack = bufferCache.getOrCreate(unused, new SplitStackFactory(this, tagStats));
        }

        if (trackUsage) {
            // released records the rounding slack, for example 56 bytes for a 200-byte request.
            stats.released.add(unused - dataLength);
            if (tagStats != null) {
                tagStats.released.add(unused - dataLength);
            }
        }

        // take the most recently returned buffer of this size, if any
        StackList<byte[]> pool = stack.items;
        Object item = null;
        boolean cacheHit = true;
        synchronized (pool.list) {
            if (pool.list.size() == 0) {
                cacheHit = false;
            } else {
                item = pool.list.get(pool.list.size() - 1);
                pool.list.remove(pool.list.size() - 1);
            }
        }
        data = (byte[]) item;

        if (cacheHit) {
            // A reused array keeps its old contents, so it is zeroed only when reset is asked;
            // arrays made on the miss path are already zero in Java.
            if (reset) {
                ArrayUtils.fillByteRange(data, 0, data.length, (byte) 0);
            }

            if (trackUsage) {
                stats.hits.increment();
                stats.requests.add(data.length);
                stats.pools.subtract(data.length);
                if (tagStats != null) {
                    tagStats.hits.increment();
                    tagStats.requests.add(data.length);
                    tagStats.pools.subtract(data.length);
                }
            }

        } else {

            // On a miss the array gets the rounded size, so its length matches its size-class key.
            data = new byte[unused];

            if (trackUsage) {
                stats.misses.increment();
                stats.requests.add(unused);
                stats.ready.add(unused);
                if (tagStats != null) {
                    tagStats.misses.increment();
                    tagStats.requests.add(unused);
                    tagStats.ready.add(unused);
                }
            }
        }


        // The buffer records the requested dataLength, while its array may be longer.
        return new PooledDataBuffer(this, data, dataLength, extendable, tag);
    }
}
