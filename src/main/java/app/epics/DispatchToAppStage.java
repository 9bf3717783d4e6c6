/*
 * Wraps each Action in a dispatchToAppStage action for the configured stage and action type; any
 * non-Action value passes through unchanged.
 */
package app.epics;

import com.yheriatovych.reductor.Actions;

import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class DispatchToAppStage implements Function<Object, Object> {

    /**
     * Fixed per instance and passed into every wrapped action.
     */
    public final String stage;
    public final String actionType;

    public DispatchToAppStage(String stage, String actionType) {
        this.stage = stage;
        this.actionType = actionType;
    }

    @Override
    public Object apply(Object object) {
        // Actions.from obtains the GlobalAppActions action creator on every call.
        return object instanceof Action
                ? Actions.from(GlobalAppActions.class).dispatchToAppStage(stage, actionType, (Action) object)
                : object;
    }
}
