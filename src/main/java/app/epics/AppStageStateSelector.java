/*
 * Selects one app stage's state from a global state by the app id and stage id fixed at
 * construction, looking them up again in whatever global state each call is given.
 */
package app.epics;

import com.yheriatovych.reductor.Selector;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;

public final class AppStageStateSelector implements Selector<GlobalAppState, AppStageState> {

    public final String appId, stageId;

    public AppStageStateSelector(String appId, String stageId) {
        this.appId = appId;
        this.stageId = stageId;
    }

    @Override
    public AppStageState apply(GlobalAppState globalAppState) {
        return globalAppState.getAppStageState(appId, stageId);
    }
}
