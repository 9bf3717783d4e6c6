/*
 * Declares the global meta actions as an @ActionCreator interface, binding each method to its
 * type-string constant. ChatListReducerImpl matches REHYDRATE, and ConversationListReducerImpl
 * matches both REHYDRATE and CLEAR, to restore or reset from the carried Persister.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.annotations.ActionCreator;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

@ActionCreator
public interface GlobalAppActions {

    String CLEAR = "META_ACTION_CLEAR";
    @ActionCreator.Action(CLEAR)
    Action clear(Persister persister);

    String REHYDRATE = "META_ACTION_REHYDRATE";
    @ActionCreator.Action(REHYDRATE)
    Action rehydrate(Persister persister);

    String DISPATCH_TO_APPSTAGE = "META_ACTION_DISPATCH_TO_APPSTAGE";
    /**
     * The nested action travels as a value, addressed by event and app-stage ids.
     */
    @ActionCreator.Action(DISPATCH_TO_APPSTAGE)
    Action dispatchToAppStage(String eventId, String appStageId, Action action);

    String RUN_APP_STAGE_EPIC = "META_ACTION_RUN_APP_STAGE_EPICS";
    @ActionCreator.Action(RUN_APP_STAGE_EPIC)
    Action runAppStageEpic(String eventId, String appStageId, AppStageEpic epic);
}
