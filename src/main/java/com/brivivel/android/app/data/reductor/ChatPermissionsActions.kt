package com.brivivel.android.app.data.reductor

import b.s.a.j.a
import com.brivivel.android.app.model.chat.ConversationCreationPermissions
import com.yheriatovych.reductor.Action

@a
interface ChatPermissionsActions {

    @a.a_2(UPDATE)
    fun update(): Action

    @a.a_2(UPDATED)
    fun updated(permissions: ConversationCreationPermissions): Action

    companion object {
        const val UPDATE = "CHAT_PERMISSIONS_UPDATE"
        const val UPDATED = "CHAT_PERMISSIONS_UPDATED"
    }
}
