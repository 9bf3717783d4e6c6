/*
 * Maps each RecyclerView.State to an Observable that emits a single interval tick and completes
 * once ScheduleListIdlePredicate accepts a tick; firstOrError stops the 50 ms polling after that
 * first match, and the incoming state is only cast.
 */
package app.guide.handlers.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class DelayedTriggerFunction implements Function {

    public final ScheduleFilteredListFragment fragment;

    public DelayedTriggerFunction(ScheduleFilteredListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object apply(Object o) {
        final ScheduleFilteredListFragment fragment = this.fragment;
        final RecyclerView.State scrollState = (RecyclerView.State) o;

        // The idle test runs every 50 ms until the list has settled; the incoming scroll state is
        // not used.
        return Observable.interval(50L, TimeUnit.MILLISECONDS)
                .filter(new ScheduleListIdlePredicate(fragment))
                .firstOrError().toObservable();
    }
}
