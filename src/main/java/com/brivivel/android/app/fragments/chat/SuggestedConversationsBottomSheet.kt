/*
 * Shows a bottom sheet of existing conversations that match a set of participants, or falls
 * through to creating a new one. show() puts the participants in the arguments. onStart asks the
 * injected presenter for matches. The presenter answers through onSuggestionsFound, which fills
 * the list, or onSuggestionsNotFound, which closes the sheet. Every exit dismisses the sheet and
 * then fires one of the two caller-set callbacks.
 */
package com.brivivel.android.app.fragments.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem
import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationsAdapter
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.toConversation
import com.brivivel.android.app.mvp.chat.SuggestedConversationsPresenter
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.BrivivelButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SuggestedConversationsBottomSheet : BottomSheetDialogFragment(), SuggestedConversationsPresenter.View {

    companion object {
        /**
         * Used as the fragment-manager tag in show, so the sheet can be found again by this tag.
         */
        const val TAG = "suggested_conversations_bottom_sheet"

        /**
         * Participants travel in the arguments bundle under "participants", so withParticipants
         * can read them again in onStart, onSuggestionsNotFound and the create button. The
         * callbacks still have to be assigned on the returned instance.
         */
        fun show(fragmentManager: FragmentManager, participants: ArrayList<ChatParticipant>): SuggestedConversationsBottomSheet {
            return SuggestedConversationsBottomSheet().apply {
                arguments = Bundle().apply { putParcelableArrayList("participants", participants) }
            }.also { it.show(fragmentManager, TAG) }
        }
    }

    @Inject lateinit var suggestedConversationsPresenter: SuggestedConversationsPresenter

    /**
     * Both are nullable and invoked with ?., so if a callback is left unset, a selection or create
     * tap only dismisses the sheet.
     */
    var onConversationSelected: ((Conversation) -> Unit)? = null
    var onCreateConversation: ((ArrayList<ChatParticipant>) -> Unit)? = null

    private lateinit var suggestionsAdapter: SuggestedConversationsAdapter

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val createButton: BrivivelButton by bindView(R.id.button_create_group)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseAppActivity)?.appStageComponent?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_conversation_suggestions_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before findByParticipants so the presenter has a view to report to.
        // onViewCreated has already run, so suggestionsAdapter is initialized when results arrive.
        suggestedConversationsPresenter.attachView(this)
        withParticipants {
            suggestedConversationsPresenter.findByParticipants(it)
        }
    }

    override fun onStop() {
        // Detaching before super.onStop pairs with the attach in onStart, so each start issues a
        // fresh lookup.
        suggestedConversationsPresenter.detachView()
        super.onStop()
    }

    override fun onSuggestionsFound(suggestions: List<SuggestedConversationListItem>) {
        suggestionsAdapter.swap(suggestions, true)
    }

    override fun onSuggestionsNotFound() {
        // With no suggestions the sheet closes and goes straight to the create-conversation path,
        // the same one the create button takes.
        dismiss()
        withParticipants { onCreateConversation?.invoke(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suggestionsAdapter = SuggestedConversationsAdapter()
                .apply {
                    onSuggestionClick = { suggestion ->
                        dismiss()
                        onConversationSelected?.invoke(suggestion.toConversation())
                    }
                }

        recyclerView.adapter = suggestionsAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        createButton.setOnClickListener {
            dismiss()
            withParticipants { onCreateConversation?.invoke(it) }
        }
    }

    override fun getTheme() = R.style.BrivivelBottomSheetDialogTheme

    private fun withParticipants(action: (ArrayList<ChatParticipant>) -> Unit) {
        // If the arguments or the list are missing, the action never runs, so the lookup and the
        // create callback are silently skipped.
        arguments?.getParcelableArrayList<ChatParticipant>("participants")?.let(action)
    }
}
