/*
 * Turns conversation request actions into RpcApi calls and then into follow-up actions for a
 * reductor store. Each epic filters the action stream by one type and switchMaps to a request, so
 * a newer action of that type cancels the older request. On success it emits a result action from
 * the shared conversationActions proxy. On failure it logs the error and emits an error action
 * instead, so the stream is not ended by the error. onError then turns error actions into a status
 * reset or an update, and onConversationUpdated clears the status after each outcome action.
 */
package com.brivivel.android.app.data.reductor

import android.net.Uri
import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.model.chat.ChatConstants
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationDescription
import com.brivivel.android.app.model.chat.ConversationParty
import com.brivivel.android.app.model.chat.isParticipantsAddingAllowed
import com.brivivel.android.app.model.chat.isPeopleInvitationAllowed
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.rpc.JsonRpcException
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.images.ImageUploader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class ConversationEpics {
    /**
     * Actions.from builds a proxy whose method calls produce action objects; every epic below
     * creates its outcome actions through this one instance.
     */
    private val conversationActions: ConversationActions = Actions.from(ConversationActions::class.java)

    /**
     * Value 0 is the conversation and value 1 the participants to add; only their ids reach the
     * server.
     */
    fun addParticipants(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_ADD_PARTICIPANTS")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            val participants = action.getValue<List<ChatParticipant>>(1)
            val participantIds = participants.map { it.id }
            // Direct adding is checked first, so it wins when both adding and inviting are
            // allowed; an invitation is sent only as the fallback.
            val completable: Completable = if (conversation.isParticipantsAddingAllowed()) {
                rpcApi.addParticipantsToConversation(conversation.id, ConversationParty(participantIds))
            } else if (conversation.isPeopleInvitationAllowed()) {
                rpcApi.sendConversationInvitation(conversation.id, participantIds)
            } else {
                Completable.error(IllegalStateException("Unable to add or invite participants"))
            }
            // andThen emits the update action only after the request completes; update carries
            // just the id, and onUpdate then refetches the conversation. Any failure, including
            // the IllegalStateException above, becomes an error action with UPDATING status.
            completable.andThen(Observable.just(conversationActions.update(conversation.id)))
                .doOnError { e -> Timber.e(e, "Unable to add participants $participants") }
                .onErrorResumeNext { e -> conversationActions.error(conversation, ConversationStatus.UPDATING, e).toObservable() }
        }
    }

    /**
     * "direct" sends only the first participant of the config; any type other than "direct" or
     * "private" gives a failed Single, which onCreate reports like a server error.
     */
    private fun create(rpcApi: RpcApi, config: ConversationConfig): Single<Conversation> =
        when (config.type) {
            "direct" -> rpcApi.getOrCreateConversation(config.participants.participants[0])
            "private" -> rpcApi.createGroupConversation(config.type, config.participants, null)
            else -> Single.error(IllegalArgumentException("Unknown conversation type: ${config.type}"))
        }

    /**
     * Returns false for any throwable that is not a JsonRpcException, so non-RPC failures never
     * match a code.
     */
    private fun Throwable.isRpcError(code: Int): Boolean =
        this is JsonRpcException && mRpcError.code == code

    /**
     * clearMessages is given the id of the first entry in conversation.messages. When the list is
     * empty the epic emits nothing, so neither a cleared nor an error action follows.
     */
    fun onClear(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_CLEAR")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            conversation.messages.firstOrNull()?.let { message ->
                rpcApi.clearMessages(conversation.id, message.id)
                    .andThen(conversationActions.cleared(conversation).toObservable())
                    .doOnError { e -> Timber.e(e, "Conversation clearing error") }
                    .onErrorResumeNext { e -> conversationActions.error(conversation, ConversationStatus.CLEARING, e).toObservable() }
            } ?: Observable.empty()
        }
    }

    /**
     * flatMap with delayErrors false and unlimited concurrency handles every outcome action,
     * without the cancellation that switchMap applies elsewhere. Each listed type must carry a
     * Conversation as value 0, or getValue fails.
     */
    fun onConversationUpdated(): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter { action ->
            listOf("CONVERSATION_CREATED", "CONVERSATION_UPDATED", "CONVERSATION_EDITED",
                "CONVERSATION_LEFT", "CONVERSATION_CLEARED").contains(action.type)
        }.flatMap({ action -> conversationActions.clearStatus(action.getValue<Conversation>(0)).toObservable() },
            false, Int.MAX_VALUE)
    }

    /**
     * The error action carries Conversation.empty() because no conversation exists when creation
     * fails.
     */
    fun onCreate(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_CREATE")).switchMap { action ->
            val config = action.getValue<ConversationConfig>(0)
            create(rpcApi, config)
                .flatMapObservable { conversation -> conversationActions.created(conversation).toObservable() }
                .doOnError { e -> Timber.e(e, "Conversation creation error") }
                .onErrorResumeNext { e ->
                    conversationActions.error(Conversation.empty(), ConversationStatus.CREATING, e).toObservable()
                }
        }
    }

    /**
     * Value 1 is the new description. The picture upload, if one is needed, must finish before
     * editConversation is called with the conversation's current rev.
     */
    fun onEdit(rpcApi: RpcApi, imageUploader: ImageUploader): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_EDIT")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            val description = action.getValue<ConversationDescription>(1)
            val picture = description.picture
            // A local picture has to be uploaded before the description is sent
            val single: Single<ConversationDescription> =
                if (!Utils.isEmpty(picture) && !ImageUploader.isUploadedImageUrl(picture)) {
                    val pictureUri = Uri.parse(picture)
                    imageUploader.upload(pictureUri).map { result -> description.copy(picture = result.uploadedImageUrl) }
                } else {
                    Single.just(description)
                }
            single.flatMap { newDescription ->
                rpcApi.editConversation(conversation.id, conversation.rev, newDescription)
                    .map { edited -> conversationActions.edited(edited) }
            }.doOnError { e -> Timber.e(e, "Conversation editing error") }
                .onErrorReturn { e -> conversationActions.error(conversation, ConversationStatus.EDITING, e) }
                .toObservable()
        }
    }

    /**
     * Value 1 may be null, and null falls to the else branch. Only an UPDATING failure whose RPC
     * code equals ERROR_CONVERSATION_NOT_FOUND produces an update; every other case just clears
     * the status.
     */
    fun onError(): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_ERROR")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            val status = action.getValue<ConversationStatus?>(1)
            val error = action.getValue<Throwable>(2)
            val result = when (status) {
                // -32700 is the JSON-RPC parse error code
                ConversationStatus.UPDATING -> if (error.isRpcError(ChatConstants.ERROR_CONVERSATION_NOT_FOUND)) {
                    // The conversation is kept but all of its permissions are removed.
                    conversationActions.updated(conversation.copy(permissions = emptyList()))
                } else {
                    conversationActions.clearStatus(conversation)
                }
                else -> conversationActions.clearStatus(conversation)
            }
            result.toObservable()
        }
    }

    fun onJoin(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_JOIN")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            // This copy is built before the call but emitted only after joinConversation
            // completes. It raises the count by one and replaces the permissions with exactly
            // "sendMessage".
            val joined = conversation.copy(
                participantsCount = conversation.participantsCount + 1,
                permissions = listOf("sendMessage")
            )
            rpcApi.joinConversation(conversation.id)
                .andThen(conversationActions.updated(joined).toObservable())
                .doOnError { e -> Timber.e(e, "Conversation joining error") }
                .onErrorResumeNext { e -> conversationActions.error(conversation, ConversationStatus.UPDATING, e).toObservable() }
        }
    }

    fun onLeave(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_LEAVE")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            // Value 1 is the id of the participant who leaves.
            val participantId = action.getValue<String>(1)
            // Public conversations keep only the "joinConversation" permission after leaving; all
            // others are left with none.
            val actions: List<String> = if (conversation.isPublic()) listOf("joinConversation") else emptyList()
            // The count drops by one even when participantId is not in the list; for example, a
            // count of 5 becomes 4 either way.
            val left = conversation.copy(
                participants = conversation.participants.filter { it.id != participantId },
                participantsCount = conversation.participantsCount - 1,
                permissions = actions
            )
            rpcApi.leaveConversation(conversation.id)
                .andThen(conversationActions.left(left).toObservable())
                .doOnError { e -> Timber.e(e, "Conversation leavinig error") }
                .onErrorResumeNext { e -> conversationActions.error(conversation, ConversationStatus.LEAVING, e).toObservable() }
        }
    }

    fun onSwitchMute(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, _ ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_SWITCH_MUTE")).switchMap { action ->
            val conversation = action.getValue<Conversation>(0)
            // The muted flag is flipped locally only after the server call completes; for example,
            // a muted conversation calls unmute and then emits muted = false.
            switchMute(rpcApi, conversation)
                .andThen(conversationActions.updated(conversation.copy(muted = !conversation.muted)).toObservable())
                .doOnError { e -> Timber.e(e, "Conversation muting error") }
                .onErrorResumeNext { e -> conversationActions.error(conversation, ConversationStatus.UPDATING, e).toObservable() }
        }
    }

    fun onUpdate(rpcApi: RpcApi): AppStageEpic = AppStageEpic { observable, cursor ->
        observable.filter(com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate("CONVERSATION_UPDATE")).switchMap { action ->
            val conversationId = action.getValue<String?>(0)?.takeUnless { it == "" }
            conversationId?.let { id ->
                rpcApi.findConversation(id)
                    .flatMapObservable { result -> conversationActions.updated(result).toObservable() }
                    .doOnError { e -> Timber.e(e, "Conversation updating error") }
                    .onErrorResumeNext { e ->
                        // Report the error on the current conversation only if it is the one being updated
                        val current = cursor.state.conversationState().conversation
                        // For example, if the current conversation is "a" and the update for "b"
                        // fails, the error carries Conversation.empty(), so the state of "a" is
                        // not marked as failed.
                        val conversation = current.takeIf { it.id == id } ?: Conversation.empty()
                        conversationActions.error(conversation, ConversationStatus.UPDATING, e).toObservable()
                    }
            } ?: Observable.empty()
        }
    }

    /**
     * The call is chosen from the flag before the toggle: unmute when muted is true, otherwise
     * mute.
     */
    private fun switchMute(rpcApi: RpcApi, conversation: Conversation): Completable {
        val muted = conversation.muted
        val id = conversation.id
        return if (muted) rpcApi.unmuteConversation(id) else rpcApi.muteConversation(id)
    }
}
