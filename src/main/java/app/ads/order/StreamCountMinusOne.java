/*
 * Maps a stream response to its total count less one, floored at zero: a total of 5 gives 4, and
 * totals of 0 or 1 give 0.
 */
package app.ads.order;

import com.brivivel.android.app.model.StreamResponse;

import io.reactivex.rxjava3.functions.Function;

public final class StreamCountMinusOne implements Function<StreamResponse, Integer> {
    public static final StreamCountMinusOne INSTANCE = new StreamCountMinusOne();
    @Override
    public final Integer apply(StreamResponse response) {
        return Math.max(response.totalCount() - 1, 0);
    }
}
