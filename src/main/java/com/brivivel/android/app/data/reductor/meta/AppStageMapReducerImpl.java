/*
 * Reduce entry point for the per-stage map; it unwraps dispatch-to-stage actions and leaves the
 * map unchanged for any other action.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public class AppStageMapReducerImpl extends AppStageMapReducer {
    public AppStageMapReducerImpl(Reducer<AppStageState> appStateReducer) {
        super(appStateReducer);
    }

    @Override
    public Map<String, AppStageState> reduce(Map<String, AppStageState> map, Action action) {
        if (map == null) {
            // A null map becomes an empty one before dispatch.
            map = initialState();
        }

        switch (action.type) {
            case "META_ACTION_DISPATCH_TO_APPSTAGE":
                // Values must be [appId, eventId, inner Action]; with fewer entries indexing
                // throws, and wrong types throw ClassCastException.
                Object[] args = action.values;

                return dispatchToEvent(map, (String)args[0], (String)args[1], (Action)args[2]);
            default:
                return map;
        }
    }
}
