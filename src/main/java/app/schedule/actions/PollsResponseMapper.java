/*
 * Shared function that turns a polls response into an Observable emitting one list. The list holds
 * the items that NonHiddenPollPredicate accepts, already sorted by PollsSortConsumer.
 * SessionPollsFunction applies it to every poll fetch.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.PollsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PollsResponseMapper implements Function {
    public static final PollsResponseMapper INSTANCE = new PollsResponseMapper();

    @Override
    public final Object apply(Object o) {
        ListResponse listResponse = (PollsListResponse) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        // doOnNext sorts the list before any subscriber receives it. For example, items stamped 5
        // and 9 that pass the predicate arrive as [9, 5].
        return Observable.fromIterable(listResponse.items)
                .filter(NonHiddenPollPredicate.INSTANCE)
                .toList().toObservable()
                .doOnNext(PollsSortConsumer.INSTANCE);
    }
}
