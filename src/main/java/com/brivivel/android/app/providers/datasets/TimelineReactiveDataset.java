/*
 * Persists timeline content items under the timeline_2 key and refreshes them through an
 * ItemStreamer built on the API's timelineFetch. Each refresh hands the cached list and a
 * LoadAction to the streamer, filtered by VisibleContentPredicate. Because LoadAction is the
 * action type, the base class tracks request times for each LoadAction and drops an older result
 * when a newer request with an equal action has started.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.VisibleContentPredicate;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineResponse;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

@AppStageScope
public class TimelineReactiveDataset extends ReactivePersistentDataset<List<AbstractTimeLineContentItem>, ItemStreamer.LoadAction> {
    private static final String TIMELINE = "timeline_2";

    private final ItemStreamer<AbstractTimeLineContentItem, TimeLineResponse> timelineStreamer;

    public TimelineReactiveDataset(final RpcApi api,
                                   final SharedPreferences preferences,
                                   final ObjectMapper mapper,
                                   final Handler handler) {
        super(TIMELINE, preferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, AbstractTimeLineContentItem.class),
                mapper, handler);

        // The streamer is created once per dataset and wraps api::timelineFetch as its fetch
        // function.
        timelineStreamer = ItemStreamer.createStreamer(api::timelineFetch);
    }

    @Override
    public Observable<List<AbstractTimeLineContentItem>> update(final List<AbstractTimeLineContentItem> data, final ItemStreamer.LoadAction action) {
        // The cached list, which is null when nothing is stored, and the action go straight to the
        // streamer; VisibleContentPredicate is passed along with them.
        return timelineStreamer.applyAction(data, action, VisibleContentPredicate.INSTANCE);
    }

    /**
     * Wraps the paging arguments in a LoadAction and runs the base update(action), so the result
     * is persisted and stale-request checks apply.
     */
    public Observable<List<AbstractTimeLineContentItem>> update(final String lastKnownId, final String lastKnownCreated, final int count) {
        return update(new ItemStreamer.LoadAction(lastKnownId, lastKnownCreated, count));
    }
}
