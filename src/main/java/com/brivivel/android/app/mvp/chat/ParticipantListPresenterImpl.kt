/*
 * Keeps a chat participant list view in step with one conversation, reloading the list from the
 * participant list provider when the conversation's participant count changes and forwarding each
 * list state to the view. attachView must run first, because onAttach and every later call read
 * the conversation and statuses it stores. List states toggle the refresh indicator or push an
 * updated conversation and ask the view to update its participants. updateParticipantList builds
 * grouped items from the provider's current state and diffs them off the main thread. refresh and
 * the count flow share skipParticipantsReloading, so a manual refresh is not followed by a second
 * reload.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.participants.ManageableParticipantListDiffEvaluator
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem
import com.brivivel.android.app.data.reductor.ConversationStatus
import com.brivivel.android.app.data.reductor.ParticipantListState
import com.brivivel.android.app.data.reductor.ParticipantListStatus
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.ParticipantListProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.ConversationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParticipantListPresenterImpl(
        private val userProfileProvider: UserProfileProvider,
        private val conversationProvider: ConversationProvider,
        private val participantListProvider: ParticipantListProvider)
    : BasePresenterKt<ParticipantListPresenter.View>(), ParticipantListPresenter {

    /**
     * Set only by refresh; while true, the next idle count passes the count flow even if
     * unchanged, and reload then just clears the flag instead of reloading.
     */
    private var skipParticipantsReloading = false
    private lateinit var conversation: Conversation
    private lateinit var displayableParticipantStatuses: ChatParticipantStatuses

    /**
     * Stores the conversation and statuses before delegating, since onAttach filters by
     * conversation.id and reload passes the statuses on.
     */
    override fun attachView(view: ParticipantListPresenter.View, conversation: Conversation, statuses: ChatParticipantStatuses) {
        this.conversation = conversation
        this.displayableParticipantStatuses = statuses
        super.attachView(view)
    }

    override fun onAttach() {
        // Reloads only when the conversation is idle and its participant count actually changes,
        // so other conversation updates do not refetch the list; while a skip is pending the next
        // idle count passes even if unchanged, so the skip is spent on it.
        conversationProvider.conversationUpdatesFlow(conversation.id)
                .filter { it.currentStatus == ConversationStatus.IDLE }
                .map { it.conversation.participantsCount }
                .distinctUntilChanged { old, new -> old == new && !skipParticipantsReloading }
                .launchWithView { reload(participantListProvider) }

        // Only states whose conversationId matches this conversation reach the view.
        participantListProvider.participantListUpdatesFlow()
                .filter { it.conversationId == conversation.id }
                .launchWithView { onParticipantListUpdate(it) }
    }

    override fun loadMore() {
        participantListProvider.loadMore()
    }

    override fun updateParticipantList(oldItems: List<ParticipantListItem>) {
        // Async update
        launch {
            // The item list is built and diffed on the Default dispatcher, so it reflects the
            // provider state at calculation time rather than at call time.
            val diffResult = withContext(Dispatchers.Default) {
                ManageableParticipantListDiffEvaluator(oldItems, createParticipantList())
                        .apply { calculate() }
            }

            // If the view has detached while the diff ran, the safe call drops the result.
            view?.onParticipantsUpdated(diffResult)
        }
    }

    override fun block(participant: ChatParticipant) {
        participantListProvider.block(participant)
    }

    override fun unblock(participant: ChatParticipant) {
        participantListProvider.unblock(participant)
    }

    override fun add(participants: List<ChatParticipant>) {
        conversationProvider.addOrInvite(conversation, participants)
    }

    override fun refresh() {
        // Reloads at once and arms the skip; conversationProvider.update is then expected to
        // produce the idle emission that spends the skip without a second reload.
        reload(participantListProvider, forceReload = true, skipNext = true)
        conversationProvider.update(conversation.id)
    }

    private fun ParticipantListPresenter.View.onParticipantListUpdate(participantListState: ParticipantListState) {
        // Reloading only shows the spinner; any other status hides it, pushes the conversation
        // with the list's totalCount and asks the view to update.
        if (participantListState.status == ParticipantListStatus.Reloading) {
            onRefreshing(true)
        } else {
            onRefreshing(false)
            onConversationUpdated(conversation.toConversationHelper(participantListState.totalCount))
            onUpdateParticipants()
        }
    }

    private fun reload(participantListProvider: ParticipantListProvider, forceReload: Boolean = false, skipNext: Boolean = false) {
        if (forceReload || !skipParticipantsReloading) {
            participantListProvider.reload(conversation.id, displayableParticipantStatuses)
        }
        // Every call overwrites the flag, so a default call always leaves it cleared.
        skipParticipantsReloading = skipNext
    }

    private fun createParticipantList(): List<ParticipantListItem> {
        val currentState = participantListProvider.state
        // Groups by the uppercased first character of non-blank names; blank names share the empty
        // key, and leading spaces are not trimmed. groupBy keeps first-appearance order, so [anna,
        // Bob, alex] gives Group(A), anna, alex, Group(B), Bob.
        val allParticipants = currentState.participants
                .groupBy { it.name.takeIf { it.isNotBlank() }?.get(0)?.uppercaseChar()?.toString().orEmpty() }
                .map { entry ->
                    val categoryName = entry.key
                    val users = entry.value

                    listOf<ParticipantListItem>(
                            ParticipantListItem.GroupItem(categoryName),
                            *users.map { ParticipantListItem.ParticipantItem(it) }.toTypedArray())
                }.flatten()

        // A trailing progress item is added while the provider reports more pages.
        return if (currentState.hasNext) {
            allParticipants + ParticipantListItem.ProgressItem()
        } else {
            return allParticipants
        }
    }

    private fun Conversation.toConversationHelper(participantsCount: Int): ConversationHelper {
        // Uses a copy of the conversation with the count from the list state, so the stored
        // conversation keeps its original count.
        return ConversationHelper(this.copy(participantsCount = participantsCount), userProfileProvider.profile())
    }
}
