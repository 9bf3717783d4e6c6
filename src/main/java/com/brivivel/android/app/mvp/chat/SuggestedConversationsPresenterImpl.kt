/*
 * Searches existing conversations by participant and turns the results into list items for the
 * view. findByParticipants starts a provider search and remembers the participant ids. onAttach
 * collects the provider's search-state flow and keeps only states that belong to those ids. It
 * then sends either a progress item, a titled result list or a not-found signal to the view.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem
import com.brivivel.android.app.data.reductor.ConversationSearchState
import com.brivivel.android.app.data.reductor.ConversationSearchStatus
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import kotlinx.coroutines.flow.filter

class SuggestedConversationsPresenterImpl(
        private val conversationListProvider: ConversationListProvider
) : BasePresenterKt<SuggestedConversationsPresenter.View>(), SuggestedConversationsPresenter {

    var participantIds: List<String> = listOf()

    /**
     * A state matches when its status is a participant search with exactly these ids in the same
     * order, or is a Completed status that came from such a search. Every other status is
     * rejected.
     */
    private fun isForParticipants(
            state: ConversationSearchState, participantIds: List<String>
    ): Boolean {
        val status = state.status
        val previous: ConversationSearchStatus? = when (status) {
            is ConversationSearchStatus.Completed -> status.previousStatus
            is ConversationSearchStatus.SearchByParticipants -> status
            else -> null
        }
        return previous is ConversationSearchStatus.SearchByParticipants
                && previous.participantIds == participantIds
    }

    private fun toSuggestionsList(state: ConversationSearchState): List<SuggestedConversationListItem> {
        val result = mutableListOf<SuggestedConversationListItem>()
        if (state.status is ConversationSearchStatus.SearchByParticipants) {
            result.add(SuggestedConversationListItem.ProgressItem)
        } else {
            // For example, two found conversations give a title item with count 2, followed by two
            // suggested items.
            result.add(SuggestedConversationListItem.TitleItem(state.conversations.size))
            result.addAll(state.conversations.map { conversation ->
                SuggestedConversationListItem.SuggestedItem(conversation)
            })
        }

        return result
    }

    override fun findByParticipants(participants: List<ChatParticipant>) {
        val participantIds = participants.map { participant ->
            participant.id
        }
        conversationListProvider.search(participantIds)
        this.participantIds = participantIds
    }

    override fun onAttach() {
        launchWithView(
                from = conversationListProvider.conversationSearchUpdatesFlow().filter { state ->
                    !participantIds.isEmpty() && isForParticipants(state, participantIds)
                }
        ) { state ->
            val view = this
            val status = state.status
            // An empty completed search is reported as not found rather than as a title with count
            // zero. A search still in progress falls to the list branch and shows a single
            // progress item.
            if (status is ConversationSearchStatus.Completed && state.conversations.isEmpty()) {
                view.onSuggestionsNotFound()
            } else {
                view.onSuggestionsFound(toSuggestionsList(state))
            }
        }
    }
}
