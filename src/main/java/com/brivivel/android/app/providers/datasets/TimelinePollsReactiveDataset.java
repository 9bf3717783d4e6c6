/*
 * Persists timeline quick polls under POLLS_KEY and refreshes them from the polls endpoint. update
 * ignores the cached list, and the stored list becomes whatever the server returns. updateItem
 * edits a single poll in the stored list on the write scheduler, the same scheduler where update
 * results are persisted.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.PollsItemsFunction;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class TimelinePollsReactiveDataset
        extends ReactivePersistentDataset<List<QuickPollTimeLineItem>, Void> {
    public static final String POLLS_KEY = "timeline_polls_data";

    private final RpcApi rpcApi;

    public TimelinePollsReactiveDataset(final SharedPreferences sharedPreferences,
                                        final ObjectMapper mapper,
                                        final Handler writeHandler,
                                        final RpcApi rpcApi) {
        super(POLLS_KEY, sharedPreferences,
                mapper.getTypeFactory()
                        .constructCollectionType(ArrayList.class, QuickPollTimeLineItem.class),
                mapper, writeHandler);

        this.rpcApi = rpcApi;
    }

    /**
     * Replaces the item whose id matches, or appends it if none matches. It does nothing when
     * nothing is stored or the stored string fails to decode.
     */
    private void updateItemInternal(final QuickPollTimeLineItem item) {
        final List<QuickPollTimeLineItem> data = getCachedData();

        if (data == null) return;

        int itemIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(item.getId())) {
                itemIndex = i;
                break;
            }
        }

        if (itemIndex != -1)
            data.set(itemIndex, item);
        else
            data.add(item);

        persistData(data);
    }

    public void updateItem(final QuickPollTimeLineItem item) {
        // Runs on the write scheduler so that the edit is ordered with the persists from update,
        // which also run there.
        RxUtils.async(() -> updateItemInternal(item), getCacheScheduler())
                .subscribe();
    }

    @Override
    public Observable<List<QuickPollTimeLineItem>> update(List<QuickPollTimeLineItem> data, Void action) {
        // PollsItemsFunction is cast to the raw Rx Function type so flatMapObservable accepts it
        // regardless of its declared generics.
        return rpcApi.pollsForTimeline()
                .flatMapObservable((io.reactivex.rxjava3.functions.Function) PollsItemsFunction.INSTANCE);
    }
}
