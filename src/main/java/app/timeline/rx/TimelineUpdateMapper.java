package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Each server feed update first discards the local pending posts and edits that the feed already
 * holds, then passes the feed on unchanged.
 */
public final class TimelineUpdateMapper implements Function<List, Observable<List<AbstractTimeLineContentItem>>> {

    public final LocalTimelineManager manager;

    public TimelineUpdateMapper(LocalTimelineManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<List<AbstractTimeLineContentItem>> apply(List serverFeed) {
        for (Object item : serverFeed) {
            manager.discardPending((AbstractTimeLineContentItem) item);
        }
        return Observable.just((List<AbstractTimeLineContentItem>) serverFeed);
    }
}
