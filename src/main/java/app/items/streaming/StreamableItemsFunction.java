/*
 * Flattens a Streamable into an Observable that emits each of its items separately, in iteration
 * order.
 */
package app.items.streaming;

import com.brivivel.android.app.data.Streamable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class StreamableItemsFunction implements Function<Streamable, Observable<?>> {
    public static final StreamableItemsFunction INSTANCE = new StreamableItemsFunction();
    @Override
    public final Observable<?> apply(Streamable streamable) {
        // fromIterable emits one value per item and completes at once when the items are empty,
        // unlike the response functions that emit the whole list as one value.
        return Observable.fromIterable(streamable.getItems());
    }
}
