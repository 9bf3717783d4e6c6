package com.brivivel.android.app.data.reductor.meta;


import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Maps;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Keeps one AppStageState per app/event pair and forwards wrapped actions to the matching entry.
 */
public abstract class AppStageMapReducer implements Reducer<Map<String, AppStageState>> {
    private final Reducer<AppStageState> appStateReducer;

    public AppStageMapReducer(Reducer<AppStageState> appStateReducer) {
        this.appStateReducer = appStateReducer;
    }

    public static AppStageMapReducer create(Reducer<AppStageState> reducer) {
        return new AppStageMapReducerImpl(reducer);
    }

    public static Map<String, AppStageState> initialState() {
        return Maps.of();
    }

    public Map<String, AppStageState> dispatchToEvent(Map<String, AppStageState> map, String appId, String eventId, Action action) {
        String key = Utils.extractAppEventKey(appId, eventId);
        // A missing key yields null. The inner reducer then builds that entry's initial state.
        AppStageState state = map.get(key);

        // The map is persistent, so put returns a new map and leaves the input unchanged.
        return map.put(key, appStateReducer.reduce(state, action));
    }
}
