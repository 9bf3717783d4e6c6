package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Inject;

/**
 * The dispatcher of one app stage: each action goes to the global store wrapped for the state of
 * this app and event.
 */
public class AppStageDispatcher implements Dispatcher {

    private final AppDispatcher appDispatcher;
    private final String appId;
    private final String eventId;
    private final GlobalAppActions appActions = Actions.from(GlobalAppActions.class);

    @Inject
    public AppStageDispatcher(AppDispatcher appDispatcher, @AppId String appId, @EventId String eventId) {
        this.appDispatcher = appDispatcher;
        this.appId = appId;
        this.eventId = eventId;
    }

    /** Kotlin actions (providers dispatch them as they are) travel wrapped, as the reducers read them. */
    @Override
    public void dispatch(Object action) {
        Action stageAction = action instanceof KotlinAction ? ((KotlinAction) action).asKotlinAction() : (Action) action;
        // The briefcase is one per app (GlobalAppState.norlarix, global epics): its actions go as they are
        if (stageAction.type.startsWith("NORLARIX_")) {
            appDispatcher.dispatch(stageAction);
            return;
        }
        appDispatcher.dispatch(appActions.dispatchToAppStage(appId, eventId, stageAction));
    }
}
