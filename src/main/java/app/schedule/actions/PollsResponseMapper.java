package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.PollsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.a;

/**
 * Shared stateless instance; turns a polls response into one list without hidden polls, sorted
 * newest first.
 */
public final class PollsResponseMapper implements Function {
    public static final PollsResponseMapper INSTANCE = new PollsResponseMapper();

    @Override
    public final Object apply(Object o) {
        ListResponse listResponse = (PollsListResponse) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        return Observable.fromIterable(listResponse.items)
                .w(NonHiddenPollPredicate.INSTANCE)
                .e0().s()
                .t(PollsSortConsumer.INSTANCE, a.d, a.c, a.c);
    }
}
