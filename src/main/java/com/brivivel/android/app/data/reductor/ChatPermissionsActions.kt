/*
 * Action creators for the permissions flow: UPDATE triggers the fetch in ChatPermissionsEpics, and
 * UPDATED carries the fetched ConversationCreationPermissions to ChatPermissionsReducer, which the
 * epic filters by the same type string.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.annotations.ActionCreator
import com.brivivel.android.app.model.chat.ConversationCreationPermissions
import com.yheriatovych.reductor.Action

@ActionCreator
interface ChatPermissionsActions {

    @ActionCreator.Action(UPDATE)
    fun update(): Action

    @ActionCreator.Action(UPDATED)
    fun updated(permissions: ConversationCreationPermissions): Action

    companion object {
        const val UPDATE = "CHAT_PERMISSIONS_UPDATE"
        const val UPDATED = "CHAT_PERMISSIONS_UPDATED"
    }
}
