/*
 * Flattens a poll list response into an Observable that emits each quick poll item in list order
 * and then completes; an empty list completes at once, and a null list makes fromIterable throw a
 * NullPointerException.
 */
package app.dormeria;

import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PollItemsFunc implements Function<PollsListResponse, Observable<QuickPollTimeLineItem>> {
    public static final PollItemsFunc instance = new PollItemsFunc();

    @Override
    public Observable<QuickPollTimeLineItem> apply(PollsListResponse pollsListResponse) {
        return Observable.fromIterable(pollsListResponse.getItems());
    }
}
