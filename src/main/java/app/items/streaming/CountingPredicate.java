/*
 * Predicate that counts matching items in a shared AtomicInteger and passes items while that count
 * stays at or below a limit; a null inner predicate counts every item.
 */
package app.items.streaming;

import com.brivivel.android.app.data.Identifiable;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountingPredicate implements Predicate<Identifiable> {

    public final Predicate<Identifiable> predicate;
    /**
     * Supplied from outside, so the count carries over between tests and is shared with anything
     * else holding the same counter.
     */
    public final AtomicInteger counter;
    public final int limit;

    public CountingPredicate(Predicate<Identifiable> predicate, AtomicInteger counter, int limit) {
        this.predicate = predicate;
        this.counter = counter;
        this.limit = limit;
    }

    @Override
    public boolean test(Identifiable item) throws Throwable {
        final Predicate<Identifiable> predicate = this.predicate;
        final AtomicInteger counter = this.counter;
        if (predicate == null || predicate.test(item)) {
            counter.incrementAndGet();
        }
        // Example with limit 2 and every item matching: the first two tests return true (counts 1
        // and 2) and the third returns false (count 3). Items that do not match never raise the
        // count, so they pass until the limit is exceeded.
        return counter.get() <= limit;
    }
}
