package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.model.chat.Conversation
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.Dispatcher
import com.yheriatovych.reductor.Middleware
import com.yheriatovych.reductor.Store

/**
 * Clearing and rehydrating the store reach every event stage too: after the global state takes
 * such an action, each stage present gets it wrapped for itself, so its reducers clear or restore
 * their part. An action sent to one stage reaches the app-wide slices and epics as well, but a
 * conversation's action, which stays with its stage.
 */
class GlobalAppStageMiddleware private constructor() : Middleware<GlobalAppState> {

    private val appActions: GlobalAppActions = Actions.from(GlobalAppActions::class.java)

    override fun create(store: Store<GlobalAppState>, nextDispatcher: Dispatcher): Dispatcher = Dispatcher { action ->
        nextDispatcher.dispatch(action)
        if (action is Action && action.type == GlobalAppActions.DISPATCH_TO_APPSTAGE) {
            // the app-wide slices and epics take a stage's action too (access, hub events, config
            // errors); clear and rehydrate stay with the stage they were sent to, and so does a
            // conversation's action (ConversationsMiddleware would send it to a stage once more)
            val inner = action.values[2] as Action
            if (inner.type != GlobalAppActions.CLEAR && inner.type != GlobalAppActions.REHYDRATE &&
                !(inner.type.startsWith("CONVERSATION_") && inner.values.firstOrNull() is Conversation)) {
                nextDispatcher.dispatch(inner)
            }
        }
        if (action is Action && (action.type == GlobalAppActions.CLEAR || action.type == GlobalAppActions.REHYDRATE)) {
            // A stage's key is its app id, or the app id and the event id joined by '/'.
            store.state.appStates().asMap().keys.toList().forEach { key ->
                val appId = key.substringBefore('/')
                val eventId = key.substringAfter('/', "").takeIf { it.isNotEmpty() }
                nextDispatcher.dispatch(appActions.dispatchToAppStage(appId, eventId, action))
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): GlobalAppStageMiddleware = GlobalAppStageMiddleware()
    }
}
