package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.model.chat.Conversation
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.Dispatcher
import com.yheriatovych.reductor.Middleware
import com.yheriatovych.reductor.Store

/**
 * A conversation action dispatched to the whole app (by a push message or the conversation list)
 * goes to the stage of the event that the conversation belongs to.
 */
class ConversationsMiddleware(private val appId: String) : Middleware<GlobalAppState> {

    private val appActions: GlobalAppActions = Actions.from(GlobalAppActions::class.java)

    override fun create(store: Store<GlobalAppState>, nextDispatcher: Dispatcher): Dispatcher = Dispatcher { action ->
        val conversation = (action as? Action)?.takeIf { it.type.startsWith("CONVERSATION_") }
            ?.values?.firstOrNull() as? Conversation
        if (conversation != null && conversation.event.id.isNotEmpty()) {
            nextDispatcher.dispatch(appActions.dispatchToAppStage(appId, conversation.event.id, action as Action))
        } else {
            nextDispatcher.dispatch(action)
        }
    }
}
