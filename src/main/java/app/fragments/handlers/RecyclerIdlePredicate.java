/*
 * Predicate over timer ticks that ignores the tick value and passes only while the recycler view
 * is neither running item animations nor computing a layout.
 */
package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Predicate;

public final class RecyclerIdlePredicate implements Predicate<Long> {
    public final RecyclerView recyclerView;

    public RecyclerIdlePredicate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean test(Long aLong) {
        return !recyclerView.isAnimating() && !recyclerView.isComputingLayout();
    }
}
