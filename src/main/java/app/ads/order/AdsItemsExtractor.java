/*
 * Unwraps an ads list response into its items list and emits that list as a one-value Observable,
 * so it can be used directly as a flatMap step.
 */
package app.ads.order;

import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.ads.AdsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class AdsItemsExtractor
        implements Function<AdsListResponse, Observable<List<Advertisement>>> {

    public static final AdsItemsExtractor INSTANCE = new AdsItemsExtractor();

    @Override
    public Observable<List<Advertisement>> apply(AdsListResponse listResponse) {
        // Observable.just rejects null, so a response whose items field is null makes apply throw
        // a NullPointerException, which ends a flatMap stream with an error.
        return Observable.just(listResponse.items);
    }
}
