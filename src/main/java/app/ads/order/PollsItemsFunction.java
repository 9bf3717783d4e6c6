/*
 * Maps a polls list response to an Observable that emits the response's items field, for use with
 * a flat-mapping operator.
 */
package app.ads.order;

import com.brivivel.android.app.model.PollsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PollsItemsFunction implements Function<PollsListResponse, Observable<?>> {
    public static final PollsItemsFunction INSTANCE = new PollsItemsFunction();
    @Override
    public final Observable<?> apply(PollsListResponse response) {
        // Emits the whole items value once, not each poll separately.
        return Observable.just(response.items);
    }
}
