/*
 * Shows a channel conversation and switches its bottom area between the message input and a join
 * panel, depending on the state reported through onConversationUpdated. Pressing join asks the
 * chat presenter to join and keeps the button's loader running until an update reaches the joined
 * state.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.ProgressBrivivelButton

class ChannelFragment : BaseChatFragment(), AppStageInjectable {

    private val joinLayout: LinearLayout by bindView(R.id.join_frame)
    private val joinText: TextView by bindView(R.id.join_text)
    private val channelClosedText: TextView by bindView(R.id.channel_closed_text)
    private val joinButton: ProgressBrivivelButton by bindView(R.id.join_button)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Closed takes priority over join-required. A closed channel shows only the closed notice, a
     * channel needing a join shows its purpose and the button, and any other state restores the
     * input.
     */
    override fun onConversationUpdated(conversationHelper: ConversationHelper) {
        super.onConversationUpdated(conversationHelper)

        when {
            conversationHelper.isConversationClosed() -> {
                messageActionHelper.showMessageInput(false)
                joinLayout.visibility = View.VISIBLE
                channelClosedText.visibility = View.VISIBLE
                joinText.visibility = View.GONE
                joinButton.visibility = View.GONE
            }

            conversationHelper.isJoinRequired() -> {
                messageActionHelper.showMessageInput(false)
                joinLayout.visibility = View.VISIBLE
                conversationHelper.getPurpose().let {
                    joinText.text = it
                    // A null or blank purpose hides the text but leaves the join button visible.
                    joinText.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                joinButton.visibility = View.VISIBLE
                channelClosedText.visibility = View.GONE
            }

            else -> {
                messageActionHelper.showMessageInput(true)
                // This is the only place the loader started by the join button is switched off.
                joinButton.showLoader(false)
                joinLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The keyboard is allowed only when the join panel is hidden, that is, when the message input
     * is showing.
     */
    override fun onShowKeyboard() {
        if (joinLayout.visibility == View.GONE) {
            super.onShowKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarTitle.setOnClickListener { openChatDetails() }
        joinButton.setOnClickListener {
            chatPresenter.joinConversation()
            joinButton.showLoader(true)
        }
    }

    override fun onViewProfile(participant: ChatParticipant) {
        Logbook.logChatViewParticipantDetails("public_group_conversation")
        super.onViewProfile(participant)
    }

    /**
     * The subtitle is always visible and shows the total participant count, not only the loaded
     * participants.
     */
    override fun setSubtitle(subtitleView: TextView) {
        subtitleView.visibility = View.VISIBLE

        subtitleView.text =
            getString(R.string.number_of_people,
                conversationHelper.getParticipantsTotalCount())
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_chat
    }
}
