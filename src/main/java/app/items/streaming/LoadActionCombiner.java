package app.items.streaming;

import com.brivivel.android.app.providers.ItemStreamer;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

/**
 * Combines an item stream with a load action, applying that action to each emitted list.
 */
public final class LoadActionCombiner implements io.reactivex.rxjava3.functions.b_2 {

    public final ItemStreamer streamer;

    public LoadActionCombiner(ItemStreamer streamer) {
        this.streamer = streamer;
    }

    @Override
    public Object apply(Object items, Object loadAction) {
        ItemStreamer streamer = this.streamer;
        Observable observable = (Observable) items;
        ItemStreamer.LoadAction action = (ItemStreamer.LoadAction) loadAction;
        Objects.requireNonNull(streamer);
        return observable.Z(new ApplyLoadActionFunction(streamer, action))
                .b();
    }
}
