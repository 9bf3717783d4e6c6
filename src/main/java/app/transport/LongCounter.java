/*
 * Keeps a running long count that threads can share; each method reads or changes one AtomicLong
 * in a single step and returns the resulting value.
 */
package app.transport;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A thread-safe running count.
 */
public class LongCounter {
    private final AtomicLong value = new AtomicLong();

    public long increment() {
        return value.incrementAndGet();
    }

    public long add(long amount) {
        return value.addAndGet(amount);
    }

    public long subtract(long amount) {
        // Subtracts by adding the negated amount, so subtract(3) on a count of 10 returns 7.
        return value.addAndGet(-amount);
    }

    public long get() {
        return value.get();
    }
}
