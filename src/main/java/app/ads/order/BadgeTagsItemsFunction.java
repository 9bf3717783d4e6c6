/*
 * Maps a badge-tags list response to an Observable that emits the response's items field, for use
 * with a flat-mapping operator.
 */
package app.ads.order;

import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class BadgeTagsItemsFunction implements Function<BadgeTagsListResponse, Observable<?>> {
    public static final BadgeTagsItemsFunction INSTANCE = new BadgeTagsItemsFunction();
    @Override
    public final Observable<?> apply(BadgeTagsListResponse response) {
        // just emits the whole items value once as a single element; it does not emit each item
        // separately.
        return Observable.just(response.items);
    }
}
