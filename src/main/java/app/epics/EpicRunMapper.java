/*
 * Runs a global epic against the action stream and store captured at construction, so every epic
 * mapped through one instance sees the same inputs. MergeEpics maps its epic set through this to
 * start each epic.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EpicRunMapper implements Function<GlobalAppEpic, Observable<Action>> {

    public final Observable<Action> upstream;
    public final Store<GlobalAppState> store;

    public EpicRunMapper(Observable<Action> upstream, Store<GlobalAppState> store) {
        this.upstream = upstream;
        this.store = store;
    }

    @Override
    public Observable<Action> apply(GlobalAppEpic epic) {
        return epic.run(upstream, store);
    }
}
