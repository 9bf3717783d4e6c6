/*
 * Turns each recycler layout state into an observable that emits once the list has settled.
 */
package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class RecyclerDelayFunction implements Function<RecyclerView.State, Observable<Long>> {
    public final RecyclerView recyclerView;

    public RecyclerDelayFunction(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The first check runs 50 ms after subscription, not at once; firstOrError keeps only the
     * first idle tick, so the result emits that tick index and completes.
     */
    @Override
    public final Observable<Long> apply(RecyclerView.State state) {
        // waits in 50 ms steps until the list is neither animating nor computing layout
        return Observable.interval(50, TimeUnit.MILLISECONDS)
            .filter(new RecyclerIdlePredicate(recyclerView))
            .firstOrError()
            .toObservable();
    }
}
