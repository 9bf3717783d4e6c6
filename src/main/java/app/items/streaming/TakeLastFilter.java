/*
 * Collects items from the end of a list backwards until a given number of them have matched the
 * predicate, then emits the collected list once through ObservableJust.
 */
package app.items.streaming;

import com.brivivel.android.app.data.Identifiable;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.List;

public final class TakeLastFilter implements Function<List, Object> {

    public final int limit;
    public final Predicate<Identifiable> predicate;

    public TakeLastFilter(int limit, Predicate<Identifiable> predicate) {
        this.limit = limit;
        this.predicate = predicate;
    }

    @Override
    public Object apply(List items) throws Throwable {
        // The capacity is floored at zero because a negative initial capacity makes the ArrayList
        // constructor throw.
        ArrayList<Identifiable> result = new ArrayList<>(Math.max(limit, 0));
        int size = items.size();
        int limit = this.limit;
        final Predicate<Identifiable> predicate = this.predicate;
        int count = 0;
        // walks from the end, stopping once `limit` items have matched the predicate
        for (int i = size - 1 ; i >= 0; i--) {
            final Identifiable item = (Identifiable) items.get(i);
            // Every visited item is added, matched or not, so the result can hold more than limit
            // items and is in reverse order.
            result.add(item);
            if (predicate == null || predicate.test(item)) {
                count++;
            }
            // A limit of zero or less never stops the loop, so the whole list is copied reversed.
            // Example: items [a, b, c, d] with limit 2 and a predicate matching b and d visit d
            // (1), c, then b (2), stop, and give [d, c, b].
            if (limit > 0 && count == limit)
                break;
        }
        return new ObservableJust<>(result);
    }
}
