/*
 * Holds named counters for a pool and renders them as a text summary. toString derives hit and
 * miss rates from hits and misses, and a return rate from returns over requests. Each rate is a
 * percentage, or -1 when its denominator is zero.
 */
package app.transport;

/**
 * Pool statistics.
 * 
 */
public class PoolStatistics {

    /**
     * Creates a new instance.
     * 
     * @param name
     *            The name.
     */
    public PoolStatistics(String name) {
        this.name = name;

        hits = new LongCounter();
        misses = new LongCounter();
        allocated = new LongCounter();
        released = new LongCounter();
        ready = new LongCounter();
        pools = new LongCounter();
        requests = new LongCounter();
        returns = new LongCounter();
    }

    /**
     * The name.
     */
    public String name;

    public LongCounter hits;

    public LongCounter misses;

    public LongCounter allocated;

    public LongCounter released;

    public LongCounter ready;

    public LongCounter pools;

    public LongCounter requests;

    public LongCounter returns;

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        long hits = this.hits.get();
        long misses = this.misses.get();
        long fetches = hits + misses;
        // For example, 3 hits and 1 miss give 75 and 25. With no fetches, both rates are -1
        // instead of the NaN that 0/0 would give.
        double hitRate = fetches == 0 ? -1 : ((double) hits) / fetches * 100;
        double missRate = fetches == 0 ? -1 : ((double) misses) / fetches * 100;
        long offers = returns.get();
        long offered = requests.get();
        // For example, 5 returns against 10 requests give 50, and the rate is -1 when no requests
        // were counted.
        double offerRate = offered == 0 ? -1 : ((double) offers) / offered * 100;
        return Strings.format("{0}:\n\tHit Rate: {1}%\n\tMiss Rate: {2}%\n\tReturn Rate: {3}%\n\tPools: {4}\n\tAllocated: {5} bytes\n\tReady: {6} bytes", new Object[] { this.name, Double.valueOf(hitRate)
                .toString(), Double.valueOf(missRate).toString(), Double.valueOf(offerRate).toString(), Long.valueOf(allocated.get()).toString(), Long.valueOf(ready.get()).toString(), Long
                .valueOf(pools.get()).toString() });
    }
}
