package app.transport;

/**
 * Makes the stack of free arrays for one rounded buffer size of a DataBufferPool, counting it in
 * the pool's statistics when the pool keeps them.
 */
public class SplitStackFactory implements Callback2<Object, SplitStack<byte[]>> {
    public final DataBufferPool pool;
    public final PoolStatistics tagStats;

    public SplitStackFactory(DataBufferPool pool, PoolStatistics tagStats) {
        this.pool = pool;
        this.tagStats = tagStats;
    }

    @Override
    public SplitStack<byte[]> invoke(Object size) {
        if (pool.trackUsage) {
            pool.stats.allocated.increment();
            if (tagStats != null) {
                tagStats.allocated.increment();
            }
        }
        return new SplitStack<byte[]>();
    }
}
