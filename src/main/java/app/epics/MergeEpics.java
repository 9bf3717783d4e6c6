/*
 * Runs every epic in the set on the same actions and store and merges their outputs with flatMap;
 * an empty set completes at once, and an error from any epic ends the merged stream.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;

public final class MergeEpics implements GlobalAppEpic {

    public final Set<GlobalAppEpic> epics;

    public MergeEpics(Set<GlobalAppEpic> epics) {
        this.epics = epics;
    }

    @Override
    public Observable run(Observable<Action> actions, Store<GlobalAppState> storeProvider) {
        return Observable.fromIterable(epics)
                .flatMap(new EpicRunMapper(actions, storeProvider));
    }
}
