/*
 * Turns participant-list actions into follow-up actions through a set of AppStageEpic factories.
 * Each epic filters the shared action stream by type and reads the current participant state from
 * the stage when an action arrives. It calls RpcApi where the action needs the server, then
 * answers with onListUpdated or updateStatus actions. Block and unblock edit the loaded list
 * locally instead of refetching, and the edit depends on which participant statuses the list
 * shows. Failed calls are logged and become an Error status that wraps the status held before, and
 * the updateStatus epic then answers each Error with Idle.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class ParticipantListEpics {

    /**
     * Action creator proxy built by Reductor from the ParticipantListActions interface; every
     * action these epics emit is created through it.
     */
    private val participantListActions: ParticipantListActions = Actions.from(ParticipantListActions::class.java)

    /**
     * These two helpers return copies with the state string overwritten, so the local list shows a
     * block or unblock without a refetch.
     */
    private fun List<ChatParticipant>.asBlocked(): List<ChatParticipant> =
        map { it.copy(state = "blocked") }

    private fun List<ChatParticipant>.asJoined(): List<ChatParticipant> =
        map { it.copy(state = "joined") }

    /**
     * Upserts by id: each item of others replaces the entry with the same id in place, keeping its
     * position, or is appended at the end if no entry has that id. Example: target [a, b] and
     * others [b2, c] give [a, b2, c]. Target itself is not modified, because the fold works on a
     * mutable copy.
     */
    private fun merge(target: List<ChatParticipant>, others: List<ChatParticipant>): List<ChatParticipant> =
        target
            .toMutableList()
            .let { list ->
                others.fold<ChatParticipant, MutableList<ChatParticipant>>(list) { mutableList, p ->
                    val index = mutableList.indexOfFirst { it.id == p.id }

                    if (index == -1) {
                        mutableList += p
                    } else {
                        mutableList[index] = p
                    }

                    mutableList
                }
            }

    /**
     * Builds the list update to emit after a block succeeded; which update it builds depends on
     * the statuses the list is filtered to.
     */
    private fun onParticipantsBlocked(
        state: ParticipantListState,
        blockedParticipants: List<ChatParticipant>
    ): Action {
        val stateStatuses = state.participantStatuses.statuses
        val blockedParticipantIds = blockedParticipants.map { it.id }

        return when {
            // This branch must be checked first. A list showing both statuses keeps blocked
            // participants, so they are updated in place and totalCount is left as it is.
            stateStatuses.containsAll(listOf("blocked", "joined")) -> {
                val updatedList = merge(state.participants, blockedParticipants)
                participantListActions.onListUpdated(
                        updatedList,
                        state.hasNext,
                        state.nextCursor,
                        state.totalCount
                    )
            }
            "joined" in stateStatuses -> {
                // A joined-only list no longer matches the newly blocked participants, so they are
                // dropped.
                val updatedList = state.participants.filter { it.id !in blockedParticipantIds }

                // Lowers totalCount only by the number of entries actually removed. For example,
                // with totalCount 120 and 50 loaded, blocking one loaded participant gives 49
                // entries and 119. A participant outside the loaded page changes nothing.
                val totalCount = state.totalCount - (state.participants.size - updatedList.size)

                participantListActions
                    .onListUpdated(updatedList, state.hasNext, state.nextCursor, totalCount)
            }
            "blocked" in stateStatuses -> {
                val updatedList = merge(state.participants, blockedParticipants)
                // Raises totalCount by the number of appended entries, and replacing an entry
                // already present adds nothing. For example, with 10 loaded, blocking one not
                // among them gives 11 entries and totalCount plus 1.
                val totalCount = updatedList.size - state.participants.size + state.totalCount
                participantListActions
                    .onListUpdated(updatedList, state.hasNext, state.nextCursor, totalCount)
            }
            else ->
                participantListActions.updateStatus(ParticipantListStatus.Idle)
        }
    }

    /**
     * Mirrors onParticipantsBlocked with the roles swapped. A blocked-only list drops the
     * unblocked participants, a joined-only list gains them, and a list showing both updates them
     * in place.
     */
    private fun onParticipantsUnblocked(
        state: ParticipantListState,
        joinedParticipants: List<ChatParticipant>
    ): Action {
        val stateStatuses = state.participantStatuses.statuses
        val participantIds = joinedParticipants.map { it.id }

        return when {
            stateStatuses.containsAll(listOf("blocked", "joined")) -> {
                val updatedList = merge(state.participants, joinedParticipants)
                participantListActions
                    .onListUpdated(updatedList, state.hasNext, state.nextCursor, state.totalCount)
            }
            "blocked" in stateStatuses -> {
                val updatedList = state.participants.filter { it.id !in participantIds }

                val totalCount = state.totalCount - (state.participants.size - updatedList.size)

                participantListActions
                    .onListUpdated(updatedList, state.hasNext, state.nextCursor, totalCount)
            }
            "joined" in stateStatuses -> {
                val updatedList = merge(state.participants, joinedParticipants)
                val totalCount = updatedList.size - state.participants.size + state.totalCount
                participantListActions
                    .onListUpdated(updatedList, state.hasNext, state.nextCursor, totalCount)
            }
            else ->
                participantListActions.updateStatus(ParticipantListStatus.Idle)
        }
    }

    /**
     * Replaces the whole list with this page; used by reload.
     */
    private fun PaginatedListResponse<ChatParticipant>.toStateActionObservable(): Observable<Action> =
        participantListActions
            .onListUpdated(items, hasNext, nextPageCursor, totalCount)
            .toObservable()

    /**
     * Upserts this page's items into the participants saved before the request, used by loadMore;
     * the page's hasNext, cursor and totalCount replace the old ones.
     */
    private fun PaginatedListResponse<ChatParticipant>.toStateActionObservable(
        savedParticipants: List<ChatParticipant>
    ): Observable<Action> {
        val updatedList = merge(savedParticipants, items)

        return participantListActions
            .onListUpdated(updatedList, hasNext, nextPageCursor, totalCount)
            .toObservable()
    }

    /**
     * Wraps a status change as a single-action stream, so error handlers can return it from
     * onErrorResumeNext.
     */
    private fun ParticipantListStatus.toStateActionObservable(): Observable<Action> =
        participantListActions.updateStatus(this).toObservable()

    /**
     * Fetches the first page for the conversation and status filter carried by the action, then
     * replaces the list with it.
     */
    fun reload(rpcApi: RpcApi): AppStageEpic =
        AppStageEpic { actions, stage ->

            actions
                .filter(ActionTypePredicate("PARTICIPANT_LIST_RELOAD"))
                .flatMap { action ->
                    val conversationId = action.values[0] as String
                    // Action values are positional: the conversation id comes first and the status
                    // filter second.
                    val statuses = action.values[1] as ChatParticipantStatuses

                    rpcApi.fetchParticipantsInitial(
                            conversationId,
                            PARTICIPANTS_PAGE_SIZE,
                            statuses
                        )
                        .flatMapObservable { response ->
                            response.toStateActionObservable()
                        }
                        .doOnError {
                            // Logging runs before the error is turned into an action, so the
                            // epic's stream carries on instead of failing.
                            Timber.e(it, "Unable to reload participants")
                        }
                        .onErrorResumeNext { t: Throwable ->
                            val status = ParticipantListStatus.Error(ParticipantListStatus.Reloading, t)
                            // A failed reload is always reported as Error over Reloading, whatever
                            // status the state held.
                            status.toStateActionObservable()
                        }
                }

        }

    /**
     * Fetches the page after state.nextCursor and merges it into the participants held when the
     * action arrived.
     */
    fun loadMore(rpcApi: RpcApi): AppStageEpic =
        AppStageEpic { actions, stage ->

            actions
                .filter(ActionTypePredicate("PARTICIPANT_LIST_LOAD_MORE"))
                .flatMap {
                    // State is read once per action. The response is merged into this snapshot,
                    // not into the state as it stands when the response arrives.
                    val state = stage.state.participants()
                    val cursor = state.nextCursor

                    // A null cursor means there is no further page, so the action is dropped and
                    // nothing is emitted.
                    if (cursor != null) {
                        rpcApi.fetchParticipantsPage(cursor)
                            .flatMapObservable { response ->
                                response.toStateActionObservable(state.participants)
                            }
                            .doOnError {
                                Timber.e(it, "Unable to load next participants page")
                            }
                            .onErrorResumeNext { t: Throwable ->
                                val status = ParticipantListStatus.Error(state.status, t)
                                // This Error wraps the status the snapshot held, not Reloading.
                                status.toStateActionObservable()
                            }
                    } else {
                        Observable.empty()
                    }

                }

        }

    /**
     * Answers each Error status with an immediate reset to Idle.
     */
    fun updateStatus(): AppStageEpic =
        AppStageEpic { actions, stage ->

            actions
                .filter(ActionTypePredicate("PARTICIPANT_LIST_UPDATE_STATUS"))
                .flatMap { action ->
                    val status = action.values[0] as ParticipantListStatus

                    // Idle falls into the else branch and emits nothing, so the reset cannot
                    // trigger itself again.
                    when (status) {
                        is ParticipantListStatus.Error ->
                            ParticipantListStatus.Idle.toStateActionObservable()
                        else -> Observable.empty()
                    }
                }
        }

    /**
     * Blocks the single participant carried by the action in the current conversation, then
     * updates the local list.
     */
    fun blockParticipant(rpcApi: RpcApi): AppStageEpic =
        AppStageEpic { actions, stage ->
            actions
                .filter(ActionTypePredicate("PARTICIPANT_LIST_BLOCK"))
                .flatMap { action ->
                    val participants: List<ChatParticipant> = listOf(action.values[0] as ChatParticipant)
                    // This snapshot supplies both the conversation id and the list that
                    // onParticipantsBlocked edits.
                    val state = stage.state.participants()
                    val conversationId = state.conversationId

                    // The update action is computed from the snapshot when the chain is built, but
                    // it is emitted only after the block call completes. If the call fails, the
                    // Error status is emitted instead.
                    rpcApi
                        .blockParticipants(conversationId, participants.map { it.id })
                        .andThen(
                            Observable.just(onParticipantsBlocked(state, participants.asBlocked()))
                        )
                        .doOnError {
                            Timber.e(it, "Unable to block participants $participants")
                        }
                        .onErrorResumeNext { t: Throwable ->
                            val status = ParticipantListStatus.Error(state.status, t)
                            status.toStateActionObservable()
                        }
                }
        }

    /**
     * Unblocks the single participant carried by the action and marks it joined locally once the
     * server call completes.
     */
    fun unblockParticipant(rpcApi: RpcApi): AppStageEpic =
        AppStageEpic { actions, stage ->
            actions
                .filter(ActionTypePredicate("PARTICIPANT_LIST_UNBLOCK"))
                .flatMap { action ->
                    val participants: List<ChatParticipant> = listOf(action.values[0] as ChatParticipant)
                    val state = stage.state.participants()
                    val conversationId = state.conversationId

                    rpcApi
                        .unblockParticipants(conversationId, participants.map { it.id })
                        .andThen(
                            Observable.just(onParticipantsUnblocked(state, participants.asJoined()))
                        )
                        .doOnError {
                            Timber.e(it, "Unable to unblock participants $participants")
                        }
                        .onErrorResumeNext { t: Throwable ->
                            val status = ParticipantListStatus.Error(state.status, t)
                            status.toStateActionObservable()
                        }
                }
        }

    /**
     * Clears the list when the conversation being left is the one the list belongs to; leaving any
     * other conversation emits nothing.
     */
    fun onConversationLeft(): AppStageEpic =
        AppStageEpic { actions, stage ->

            actions
                .filter(ActionTypePredicate("CONVERSATION_LEFT"))
                .flatMap { action ->
                    val conversationId = stage.state.participants().conversationId
                    val leftConversation = action.values[0] as Conversation

                    if (leftConversation.id == conversationId) {
                        // Resets to an empty list with no next page, a null cursor and a count of
                        // 0.
                        participantListActions
                            .onListUpdated(emptyList(), false, null, 0)
                            .toObservable()
                    } else {
                        Observable.empty()
                    }
                }
        }

}
