/*
 * Reports a direct creation: exactly one participant and no source conversation.
 */
@file:JvmName("CreateConversationParamsKt")

package com.brivivel.android.app.ui.navigation.params

fun CreateConversationParams.forDirect(): Boolean {
    return fromConversation == null && participants.size == 1
}
