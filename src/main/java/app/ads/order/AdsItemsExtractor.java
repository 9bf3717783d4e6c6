package app.ads.order;

import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.ads.AdsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AdsItemsExtractor
        implements Function<AdsListResponse, Observable<Advertisement>> {

    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final AdsItemsExtractor INSTANCE = new AdsItemsExtractor();

    @Override
    public Observable<Advertisement> apply(AdsListResponse listResponse) {
        return Observable.just(listResponse.items);
    }
}
