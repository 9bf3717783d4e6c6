/*
 * Shared function for flatMap use that turns a PollsListResponse into an Observable emitting each
 * element of getItems in order. An empty item list gives an Observable that completes without
 * emitting anything.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.PollsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PollsItemsMapper implements Function {
    public static final PollsItemsMapper INSTANCE = new PollsItemsMapper();

    @Override
    public final Object apply(Object o) {
        PollsListResponse listResponse = (PollsListResponse) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        return Observable.fromIterable(listResponse.getItems());
    }
}
