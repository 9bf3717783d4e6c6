/*
 * Turns chat actions dispatched to the store into RpcApi calls and dispatches the resulting
 * ChatActions back to the store. Each epic filters the action stream by one type string, reads its
 * arguments from the action's values and the current chat state, and maps the response to a result
 * action. Paging and reload use switchMap, so a newer action of the same type cancels a pending
 * request. Read and remove use flatMap, so their requests run side by side, while send uses
 * concatMap, so messages go out in dispatch order. Errors are caught inside each inner stream, so
 * the epic keeps listening after a failed request.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Cursor
import com.brivivel.android.app.data.reductor.meta.ChatListState
import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.MessageContent
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.asBriefReply
import com.brivivel.android.app.providers.retroapi.RpcApi
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class ChatEpics {
    /**
     * One action-creator instance built from the ChatActions interface, shared by every epic here
     * to build its result actions.
     */
    private val chatActions = Actions.from(ChatActions::class.java)

    /**
     * Fetches the page after the state's newCursor; a failure is reported as newLoaded with an
     * empty PaginatedListResponse rather than as an error.
     */
    fun loadNew(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_LOAD_NEW"))
            .switchMap {
                // Nothing is fetched while there is no cursor to continue from
                val newCursor = store.state.chatState().newCursor.takeUnless { it.isNullOrEmpty() }
                // retry(1L) resubscribes once, so the page request is tried at most twice before
                // the empty page is used.
                newCursor?.let(rpcApi::fetchMessagesPage)
                    ?.retry(1L)
                    ?.doOnError { Timber.e(it, "Unable to load new messages") }
                    ?.onErrorReturn { PaginatedListResponse<Message>() }
                    ?.flatMapObservable { chatActions.newLoaded(it).toObservable() }
                    ?: Observable.empty()
            }
    }

    /**
     * Mirrors loadNew, but pages backwards from oldCursor and reports through oldLoaded.
     */
    fun loadOld(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_LOAD_OLD"))
            .switchMap {
                val oldCursor = store.state.chatState().oldCursor.takeUnless { it.isNullOrEmpty() }
                oldCursor?.let(rpcApi::fetchMessagesPage)
                    ?.retry(1L)
                    ?.doOnError { Timber.e(it, "Unable to load old messages") }
                    ?.onErrorReturn { PaginatedListResponse<Message>() }
                    ?.flatMapObservable { chatActions.oldLoaded(it).toObservable() }
                    ?: Observable.empty()
            }
    }

    /**
     * The server is told first, and notifyRead with seen set to true is dispatched only after that
     * Completable finishes; retry(2L) allows up to three attempts in total.
     */
    fun readMessage(rpcApi: RpcApi): AppStageEpic {
        return AppStageEpic { actions, store ->
            actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_READ_MESSAGE"))
                .flatMap {
                    val message = it.values[0] as Message
                    rpcApi.markMessageRead(message.conversationId, message.id)
                        .andThen(
                            chatActions.notifyRead(message.withSeen(true))
                                .toObservable()
                        )
                        .retry(2L)
                        .doOnError { Timber.e(it, "Failed to mark message read") }
                        // Revert the optimistic "seen" flag when marking fails
                        .onErrorReturn { chatActions.notifyRead(message.withSeen(false)) }
                }
        }
    }

    fun reload(
            rpcApi: RpcApi
    ): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_RELOAD"))
                .switchMap {
                    // The state is read when the action arrives, so hasOld, conversationId and the
                    // fallback messages reflect the store at that moment.
                    val chatState = store.state.chatState()
                    // A null or -1 first value both mean no offset.
                    val offset = (it.values[0] as Int?)
                            .takeIf { it != -1 }
                    // Example: with hasOld true and offset 5 the request asks for 15 messages
                    // starting at offset 5; with hasOld false and no offset it asks for 30.
                    var limit = if (chatState.hasOld) 10
                    else 30

                    // The requested count also covers the given offset
                    if (offset != null) {
                        limit += offset
                    }

                    // The second value is an optional list of type names, passed to the API
                    // unchanged, null included.
                    val types = it.values[1] as List<String?>?

                    rpcApi.fetchMessagesInitial(chatState.conversationId, limit, offset, types)
                            .doOnError { Timber.e(it, "Unable to fetch messages") }
                            .onErrorReturn { PaginatedListResponse(chatState.messages) }
                            .flatMapObservable { chatActions.reloaded(it).toObservable() }
                }
    }


    /** A chat opened again starts from the chat list's copy of it, or empty for its conversation. */
    fun restore(chatListCursor: Cursor<ChatListState>): AppStageEpic = AppStageEpic { actions, _ ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate(ChatActions.RESTORE))
            .map {
                // No request is made; the chat list's state is read each time a RESTORE action
                // arrives.
                val conversationId = it.values[0] as String
                chatActions.restored(chatListCursor.state.chats[conversationId] ?: ChatState.create(conversationId))
            }
    }

    /**
     * Removal produces no action on success or failure, so the store is not changed by this epic.
     */
    fun removeMessage(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_REMOVE_MESSAGE"))
                .flatMap {
                    val argument = it.values[0] as TextMessage
                    // An empty id becomes null, which skips the request and emits nothing.
                    val id = argument.id.takeIf(String::isNotEmpty)
                    id?.let(rpcApi::removeMessage)
                            ?.andThen(Observable.empty<Action>())
                            ?.retry(2L)
                            ?.doOnError { Timber.e(it, "Unable to remove message") }
                            ?.onErrorResumeNext { Observable.empty() }
                            ?: Observable.empty()
                }
    }

    fun sendMessage(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, store ->
        actions.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CHAT_SEND_MESSAGE"))
            .concatMap {
                // The message to send or edit is the action's first value; edits also pass its rev
                // to editMessage.
                val message = it.values[0] as TextMessage
                // A message without an id is new, otherwise it is an edit
                val request = if (message.id.isEmpty()) rpcApi.chatSend(
                        message.conversationId,
                        withPreparedAttachments(message.content))
                else rpcApi.editMessage(
                        message.id, message.rev,
                        withPreparedAttachments(message.content))

                // The server's message is copied with the local message's tag before
                // messageUpdated is dispatched.
                return@concatMap request
                    .flatMapObservable { chatActions.messageUpdated(it.copy(tag = message.tag)).toObservable() }
                    .retry(2L)
                    .doOnError { Timber.e(it, "Unable to send message") }
                    .onErrorReturn {
                        // After three failed attempts the original local message is dispatched
                        // again with state "internal-failed".
                        chatActions.messageUpdated(
                                message.copy(state = "internal-failed"))
                    }
            }
    }


    /**
     * Returns a copy of the content in which each TextMessage attachment is replaced by
     * asBriefReply(); other attachments are kept as they are, and null attachments stay null.
     */
    private fun withPreparedAttachments(content: MessageContent): MessageContent {
        return content.copy(attachments = content.attachments
                ?.mapTo(arrayListOf()) { attachment ->
                    if (attachment is TextMessage) {
                        attachment.asBriefReply()
                    } else {
                        attachment
                    }
                })
    }
}
