/*
 * Adapts one app stage epic to the global action stream. The stage ids and the epic come from the
 * payload of the action passed to apply, the shared upstream is narrowed to dispatch actions for
 * that stage and their inner actions are unwrapped, and each action the epic emits is mapped
 * through a DispatchToAppStage built for the same ids.
 */
package app.epics;

import com.yheriatovych.reductor.MappedCursor;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Runs the epic carried by an action on the META_ACTION_DISPATCH_TO_APPSTAGE
 * actions addressed to the same app stage, with a cursor over that stage's state.
 */
public final class AppStageEpicDispatcher implements Function<Action,Observable<Action>> {

    public final Observable<Action> upstream;
    public final Store<GlobalAppState> store;

    public AppStageEpicDispatcher(Observable<Action> upstream, Store<GlobalAppState> store) {
        this.upstream = upstream;
        this.store = store;
    }

    @Override
    public Observable<Action> apply(Action action) {
        String appId = (String) action.values[0];
        String stageId = (String) action.values[1];
        String appEventKey = Utils.extractAppEventKey(appId, stageId);

        // Here the third value holds the epic, while the dispatch actions let through by the
        // filter carry an Action in that slot, which PayloadEpicExtractor unwraps.
        AppStageEpic epic = (AppStageEpic) action.values[2];

        Observable<Action> epicResult = upstream
                .filter(new AppStageDispatchFilter(appEventKey))
                .map(PayloadEpicExtractor.INSTANCE);
        return epic.run(epicResult, new MappedCursor<>(store, new AppStageStateSelector(appId, stageId)))
                .map((Function) new DispatchToAppStage(appId, stageId));
    }
}
