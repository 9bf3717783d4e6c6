package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ConversationCreationPermissions
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

/**
 * Holds the chat permission state: update marks it as updating, and updated stores the fetched
 * event permissions and clears that flag. create() supplies the concrete
 * ChatPermissionsReducerImpl used by the store.
 */
abstract class ChatPermissionsReducer : Reducer<ChatPermissionsState> {

    fun initial() = ChatPermissionsState()

    fun update(state: ChatPermissionsState) = state.copy(updating = true)

    /**
     * Only permissions.event is kept; any other part of the response is not stored.
     */
    fun updated(state: ChatPermissionsState,
                permissions: ConversationCreationPermissions) = state.copy(
                    permissions = permissions.event,
                    updating = false
                )

    companion object {
        @JvmStatic
        fun create(): ChatPermissionsReducer = ChatPermissionsReducerImpl()
    }
}
