/*
 * BiFunction that takes an observable of item lists and a load action and returns a new observable
 * in which each emitted list is switch-mapped through ApplyLoadActionFunction for that action, and
 * the result is cached.
 */
package app.items.streaming;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.providers.ItemStreamer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

public final class LoadActionCombiner<I extends Identifiable, T extends Streamable<I>>
        implements BiFunction<Observable<List<I>>, ItemStreamer.LoadAction, Observable<List<I>>> {

    public final ItemStreamer<I, T> streamer;

    public LoadActionCombiner(ItemStreamer<I, T> streamer) {
        this.streamer = streamer;
    }

    @Override
    public Observable<List<I>> apply(Observable<List<I>> observable, ItemStreamer.LoadAction action) {
        ItemStreamer streamer = this.streamer;
        // Checks the streamer before building the chain, so a missing one fails at once instead of
        // at subscription.
        Objects.requireNonNull(streamer);
        // The raw Function cast is needed because ApplyLoadActionFunction is raw-typed. switchMap
        // drops the inner observable for an older list once a newer list arrives, and cache makes
        // later subscribers share one upstream subscription and replay what was already emitted.
        return observable.switchMap((Function) new ApplyLoadActionFunction(streamer, action))
                .cache();
    }
}
