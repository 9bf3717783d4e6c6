/*
 * Declares the Reductor action types for a chat screen, and an interface from which the annotation
 * processor generates creators that wrap each argument in an Action tagged with its type string.
 * Loading, reloading and restoring come in request/result pairs, where the result carries a
 * PaginatedListResponse of messages or a ChatState, while the single-message actions carry the
 * affected message.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

@ActionCreator
interface ChatActions {
    companion object {
        const val LOAD_NEW = "CHAT_LOAD_NEW"
        const val NEW_LOADED = "CHAT_NEW_LOADED"
        const val LOAD_OLD = "CHAT_LOAD_OLD"
        const val OLD_LOADED = "CHAT_OLD_LOADED"
        const val RELOAD = "CHAT_RELOAD"
        const val RELOADED = "CHAT_RELOADED"
        const val SEND_MESSAGE = "CHAT_SEND_MESSAGE"
        const val MESSAGE_UPDATED = "CHAT_MESSAGE_UPDATED"
        const val REMOVE_MESSAGE = "CHAT_REMOVE_MESSAGE"
        const val MESSAGE_READ = "CHAT_MESSAGE_READ"
        const val READ_MESSAGE = "CHAT_READ_MESSAGE"
        const val RESTORE = "CHAT_RESTORE"
        const val RESTORED = "CHAT_RESTORED"

        /**
         * Page-size defaults and ceilings, paired per direction: unread messages default to 40
         * with ceiling 100, older messages to 10 with ceiling 30.
         */
        const val DEFAULT_UNREAD_MESSAGES_LIMIT = 40

        const val MAX_UNREAD_MESSAGES_LIMIT = 100

        const val DEFAULT_OLD_MESSAGES_LIMIT = 10

        const val MAX_OLD_MESSAGES_LIMIT = 30
    }


    @ActionCreator.Action(LOAD_NEW)
    fun loadNew(): Action

    @ActionCreator.Action(NEW_LOADED)
    fun newLoaded(response: PaginatedListResponse<@JvmSuppressWildcards Message>): Action

    @ActionCreator.Action(LOAD_OLD)
    fun loadOld(): Action

    @ActionCreator.Action(OLD_LOADED)
    fun oldLoaded(response: PaginatedListResponse<@JvmSuppressWildcards Message>): Action

    /**
     * Unlike loadNew and loadOld, the limit and the message type filter are passed in by the
     * caller rather than fixed here.
     */
    @ActionCreator.Action(RELOAD)
    fun reload(unreadMessageLimit: Int, messageTypes: List<String>): Action

    @ActionCreator.Action(RESTORE)
    fun restore(conversationId: String): Action

    @ActionCreator.Action(RESTORED)
    fun restored(restoredState: ChatState): Action

    @ActionCreator.Action(RELOADED)
    fun reloaded(response: PaginatedListResponse<@JvmSuppressWildcards Message>): Action

    @ActionCreator.Action(SEND_MESSAGE)
    fun send(message: TextMessage): Action

    @ActionCreator.Action(MESSAGE_UPDATED)
    fun messageUpdated(message: TextMessage): Action

    @ActionCreator.Action(REMOVE_MESSAGE)
    fun remove(message: TextMessage): Action

    /**
     * MESSAGE_READ and READ_MESSAGE are different type strings, so a handler must match the
     * constant of the creator it expects.
     */
    @ActionCreator.Action(MESSAGE_READ)
    fun notifyRead(message: Message): Action

    @ActionCreator.Action(READ_MESSAGE)
    fun read(message: Message): Action
}
