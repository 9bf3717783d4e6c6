/*
 * Keeps the badge tag list as a persisted reactive dataset. The base class receives a
 * SharedPreferences key, a Jackson type for an ArrayList of BadgeTagListItem, the mapper and a
 * write Handler, and this class supplies only the fetch step. update asks the rpc api for the tag
 * list and turns the single response into an observable of item lists through
 * BadgeTagsItemsFunction.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.order.BadgeTagsItemsFunction;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

@AppStageScope
public class BadgeTagsReactiveDataset extends ReactivePersistentDataset<List<BadgeTagListItem>, Void> {

    /**
     * Passed to the base class as its key, together with the preferences.
     */
    private static final String TAGS_KEY = "badge_tags_list";

    private final RpcApi rpcApi;

    public BadgeTagsReactiveDataset(@ForApplication SharedPreferences preferences,
                                    RpcApi rpcApi,
                                    ObjectMapper mapper,
                                    Handler writeHandler) {
        super(TAGS_KEY,
                preferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, BadgeTagListItem.class),
                mapper,
                writeHandler);
        this.rpcApi = rpcApi;
    }

    /**
     * Fetches badge tag list
     *
     * Input parameter of previous value list is ignored
     */
    @Override
    public Observable<List<BadgeTagListItem>> update(List<BadgeTagListItem> previousValue, Void params) {
        // Void params means there is no input; the result depends only on the rpc response.
        return rpcApi
                .badgeTagsList()
                .flatMapObservable((io.reactivex.rxjava3.functions.Function) BadgeTagsItemsFunction.INSTANCE);
    }

}
