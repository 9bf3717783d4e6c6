package app.epics2;

import com.github.andrewoma.dexx.collection.Maps;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless mapper, shared as INSTANCE, that ignores its input and always emits one update that
 * sets ignored profiles to none.
 */
public final class IgnoredProfilesMapper implements Function<Action, Observable<Action>> {

    public static final IgnoredProfilesMapper INSTANCE = new IgnoredProfilesMapper();

    @Override
    public Observable<Action> apply(Action action) {
        // The empty map is one shared value, so this always resets to the same empty
        // state.
        return Observable.just(ChatBlocks.actions.ignoredBlockedProfilesUpdated(Maps.of()));
    }
}
