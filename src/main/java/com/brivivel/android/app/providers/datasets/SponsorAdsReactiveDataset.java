/*
 * Persists the list of sponsor advertisements under the sponsor_ads key and refreshes it
 * incrementally from the RPC API. update picks the cached ad that AdComparator ranks highest,
 * loads ads starting from its revision, and merges the loaded ads ahead of the cached ones. The
 * merge keeps the first occurrence of each id, so fetched copies replace cached ones.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.AdComparator;
import app.ads.order.AdsItemsExtractor;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AppStageScope
public class SponsorAdsReactiveDataset extends ReactivePersistentDataset<List<Advertisement>, Void> {
    private static final String SPONSOR_ADS = "sponsor_ads";

    private final RpcApi rpcApi;

    public SponsorAdsReactiveDataset(final SharedPreferences sharedPreferences,
                                     final ObjectMapper mapper,
                                     final Handler writeHandler,
                                     final RpcApi rpcApi) {
        super(SPONSOR_ADS, sharedPreferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, Advertisement.class),
                mapper, writeHandler);

        this.rpcApi = rpcApi;
    }

    /**
     * Hands RxUtils.loadAllfromLastRev the starting revision, a function that fetches adsAll for a
     * given id and flattens the response into ads, and Advertisement::rev as the revision of each
     * ad.
     */
    private Observable<Advertisement> loadAllAds(final String lastKnownId) {
        return RxUtils.loadAllfromLastRev(lastKnownId,
                lastId -> rpcApi.adsAll(lastId).flatMapObservable(AdsItemsExtractor.INSTANCE),
                Advertisement::rev
        );
    }

    @Override
    public Observable<List<Advertisement>> update(List<Advertisement> data, Void action) {

        final String lastKnownId;
        // Collections.max throws on an empty list, so an empty or missing cache starts with a null
        // lastKnownId instead.
        if (data == null || data.size() == 0)
            lastKnownId = null;
        else
            lastKnownId = Collections.max(data, AdComparator.INSTANCE).rev();

        final Observable<Advertisement> tail = loadAllAds(lastKnownId);

        final Observable<Advertisement> head;
        if (data != null)
            head = Observable.fromIterable(data);
        else head = Observable.empty();

        // tail is placed first so that distinct by id keeps the fetched copy. Example: cached [A1,
        // B1] plus fetched [B2] yields [B2, A1].
        return Observable.concat(tail, head)
                .distinct(Advertisement::id)
                .toList()
                .toObservable();
    }
}
