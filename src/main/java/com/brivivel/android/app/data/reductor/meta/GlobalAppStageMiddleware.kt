package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.Dispatcher
import com.yheriatovych.reductor.Middleware
import com.yheriatovych.reductor.Store

/**
 * Clearing and rehydrating the store reach every event stage too: after the global state takes
 * such an action, each stage present gets it wrapped for itself, so its reducers clear or restore
 * their part.
 */
class GlobalAppStageMiddleware private constructor() : Middleware<GlobalAppState> {

    private val appActions: GlobalAppActions = Actions.from(GlobalAppActions::class.java)

    override fun create(store: Store<GlobalAppState>, nextDispatcher: Dispatcher): Dispatcher = Dispatcher { action ->
        nextDispatcher.dispatch(action)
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
