/*
 * Merges a freshly loaded list with stored items. Loader items come first, followed by a snapshot
 * of the stored list. Duplicates by id are dropped, keeping the first occurrence, and the
 * survivors are sorted with the streamer's item comparison and emitted once as a single list.
 */
package app.items.streaming;


import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.providers.ItemStreamer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class MergeItemsFunction implements Function<List, Object> {

    public final ItemStreamer streamer;
    public final List items;

    public MergeItemsFunction(ItemStreamer streamer, List items) {
        this.streamer = streamer;
        this.items = items;
    }

    @Override
    public Object apply(List itemsFromLoader) {
        final ItemStreamer streamer = this.streamer;
        Objects.requireNonNull(streamer);
        // Works on a copy of the stored items rather than the field itself.
        final List items = CollectionsKt.toList(this.items);
        // Iterates the snapshot lazily, when the concatenated chain reaches it after subscription.
        ObservableFromIterable current = new ObservableFromIterable<>(items);
        // Rejects a null loader list with "source is null". Because loader items are concatenated
        // first, distinct keeps a loaded item over a stored one with the same id: loaded [a2] and
        // stored [a1, b1], where a1 and a2 share an id, give [a2, b1] before sorting.
        Objects.requireNonNull(itemsFromLoader, "source is null");
        //noinspection unchecked
        return Observable.concat(
                new ObservableFromIterable<>(itemsFromLoader),
                current)
              .distinct(item -> ((Identifiable) item).getId())
              .toSortedList((first, second) -> ItemStreamer.compareItemsWith(streamer, (Identifiable) first, (Identifiable) second))
              .toObservable();
    }
}
