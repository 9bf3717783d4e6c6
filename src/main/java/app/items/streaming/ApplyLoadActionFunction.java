/*
 * Binds an ItemStreamer and a load action so that each list of items is passed to
 * streamer.applyAction, whose Observable becomes the result; LoadActionCombiner uses it inside
 * switchMap.
 */
package app.items.streaming;

import com.brivivel.android.app.providers.ItemStreamer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ApplyLoadActionFunction implements Function<List, Observable> {

    public final ItemStreamer streamer;
    public final ItemStreamer.LoadAction loadAction;

    public ApplyLoadActionFunction(ItemStreamer streamer, ItemStreamer.LoadAction loadAction) {
        this.streamer = streamer;
        this.loadAction = loadAction;
    }

    @Override
    public Observable apply(List items) {
        // The third argument to applyAction is always null here.
        return streamer.applyAction(items, loadAction, null);
    }
}
