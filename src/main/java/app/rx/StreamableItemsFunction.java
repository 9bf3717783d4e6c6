/*
 * Maps a Streamable to an Observable that emits each of its items in iteration order and then
 * completes.
 */
package app.rx;

import com.brivivel.android.app.data.Streamable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class StreamableItemsFunction implements Function {
    public static final StreamableItemsFunction INSTANCE = new StreamableItemsFunction();

    @Override
    public final Object apply(Object value) {
        // A null item list makes fromIterable throw NullPointerException.
        return Observable.fromIterable(((Streamable) value).getItems());
    }
}
