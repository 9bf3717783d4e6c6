/*
 * Runs one chat conversation on top of BaseChatFragment, adding blocking, muting and
 * disabled-messaging handling. The layout comes from the "content_params" argument. onStart
 * attaches ChatBlocksPresenter to the current conversation and onStop detaches it; while attached,
 * the presenter calls back onParticipantsBlocked, onMessagingDisabled and onMessagingUnblocked.
 * Those callbacks hide or show the message input and repurpose the single unblock button. Block
 * state changes call invalidateOptionsMenu so that onPrepareOptionsMenu rebuilds the block and
 * mute titles, which it does only for direct conversations.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.quadanex.pages.ChildBottomSheetPageCollapsedListener
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject

class ConversationFragment : BaseChatFragment(),
    AppStageInjectable, ChatBlocksPresenter.View, ChildBottomSheetPageCollapsedListener {

    @Inject
    lateinit var chatBlocksPresenter: ChatBlocksPresenter

    @Inject
    lateinit var settingsCursor: Cursor<HubSettings>

    private val unblockButton: TextView by bindView(R.id.unblock)

    /**
     * Resolved lazily on first use, so it needs an attached context; before attach, context!!
     * throws.
     */
    private val blockUserColor: Int by lazy { ContextCompat.getColor(context!!, R.color.salmon) }

    /**
     * A direct conversation opens the opponent's profile through the onViewProfile override below,
     * so that click is also logged; any other conversation opens the chat details.
     */
    private fun onTitleClick() {
        val conversationHelper = conversationHelper

        if (conversationHelper.isDirectConversation()) {
            onViewProfile(conversationHelper.getOpponent())
        } else {
            openChatDetails()
        }
    }

    /**
     * The block state is read once, when the dialog is built. Only the positive button reaches the
     * presenter, and cancel does nothing.
     */
    private fun switchOpponentBlock() {
        val opponent = conversationHelper.getOpponent()

        val alertBuilder = MaterialDialog.Builder(context!!)

        if (chatBlocksPresenter.isBlocked(opponent)) {
            alertBuilder.title(R.string.unblock_dialog_title)
            alertBuilder.content(R.string.chat_unblock_user_alert)
            alertBuilder.negativeText(android.R.string.cancel)
            alertBuilder.positiveText(R.string.unblock)
            alertBuilder.onPositive { _, _ ->
                chatBlocksPresenter.unblock(opponent)
            }
            alertBuilder.show()
        } else {
            alertBuilder.title(R.string.block_dialog_title)
            alertBuilder.content(R.string.chat_block_user_alert)
            alertBuilder.negativeText(android.R.string.cancel)
            alertBuilder.positiveText(R.string.block)
            alertBuilder.positiveColorRes(R.color.salmon)
            alertBuilder.onPositive { _, _ ->
                chatBlocksPresenter.block(opponent)
            }
            alertBuilder.show()
        }
    }

    /**
     * Needs arguments holding a Parcelable under "content_params". A missing bundle or key throws
     * IllegalStateException, and a value that is not a ConversationParams fails the cast with
     * ClassCastException. isShowInMeeting selects the meeting layout.
     */
    @LayoutRes override fun getLayoutResource(): Int {
            return arguments?.let { args ->
                val params = args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")

                if ((params as ConversationParams).isShowInMeeting) {
                    R.layout.fragment_meeting_chat
                } else {
                    R.layout.fragment_chat
                }
            } ?: throw IllegalStateException("Fragment arguments is empty")
        }

    override fun injectMembers(component: AppStageComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, neither onCreateOptionsMenu nor onPrepareOptionsMenu is called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_chat, menu)
    }

    /**
     * Replaces the input with the unblock button, relabelled so that its click enables messaging
     * instead of unblocking.
     */
    override fun onMessagingDisabled() {
        recyclerView.smoothScrollToPosition(0)
        messageActionHelper.showMessageInput(false)
        unblockButton.setText(R.string.enable_private_messaging)
        unblockButton.setOnClickListener {
            chatBlocksPresenter.enableMessaging()
        }
        unblockButton.visibility = View.VISIBLE
    }

    override fun onMessagingUnblocked() {
        messageActionHelper.showMessageInput(true)
        unblockButton.visibility = View.GONE
        // Rebuilds the menu through onPrepareOptionsMenu so the block item's title matches the new
        // state.
        activity!!.invalidateOptionsMenu()
    }
    
    /**
     * Block and mute are consumed here and return true; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.block_unblock -> switchOpponentBlock()
            R.id.mute_unmute -> chatPresenter.switchMute()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onParentBottomSheetCollapsed() {
        recyclerView.scrollToPosition(0)
    }

    /**
     * In a direct conversation, the button's click listener unblocks blockedParticipants[0], so
     * the list must be non-empty when clicked. Each click sets the same fields again on one shared
     * builder before showing it. In a group, the names are joined with each participant's
     * toString(). The plural form is chosen by the count: two participants give the plural message
     * with "A, B" inserted.
     */
    override fun onParticipantsBlocked(blockedParticipants: List<ChatParticipant>) {
        val context = context!!
        val dialogBuilder = MaterialDialog.Builder(context)

        if (conversationHelper.isDirectConversation()) {
            messageActionHelper.showMessageInput(false)
            unblockButton.setText(R.string.unblock_this_user)
            unblockButton.setOnClickListener {
                dialogBuilder.title(R.string.unblock_dialog_title)
                dialogBuilder.content(R.string.chat_unblock_user_alert)
                dialogBuilder.negativeText(android.R.string.cancel)
                dialogBuilder.positiveText(R.string.unblock)
                dialogBuilder.onPositive { _, _ ->
                    chatBlocksPresenter.unblock(blockedParticipants[0])
                }
                dialogBuilder.show()
            }
            unblockButton.visibility = View.VISIBLE
            activity!!.invalidateOptionsMenu()
        } else {
            val groupResources = context.resources
            val participantNames = TextUtils.join(", ", blockedParticipants)

            val message = groupResources.getQuantityString(
                R.plurals.continue_conversation_message,
                blockedParticipants.size,
                participantNames
            )

            dialogBuilder.title(R.string.continue_conversation)
            dialogBuilder.content(message)
            dialogBuilder.negativeText(R.string.leave)
            dialogBuilder.negativeColorRes(R.color.salmon)
            dialogBuilder.onNegative { _, _ ->
                chatPresenter.leaveConversation()
            }
            dialogBuilder.positiveText(R.string.continue_verb)
            dialogBuilder.onPositive { _, _ ->
                chatBlocksPresenter.ignoreBlocked()
            }

            // Not cancelable: the user must choose Leave or Continue, and either choice dismisses
            // the dialog.
            dialogBuilder.cancelable(false)
            // Either button closes the dialog after running its callback.
            dialogBuilder.autoDismiss(true)
            dialogBuilder.show()
        }
    }

    /**
     * Only direct conversations set the block and mute items visible and retitle them. For an
     * unblocked opponent the block title is tinted salmon across its whole length; a blocked
     * opponent gets the plain unblock title.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val conversationHelper = conversationHelper

        if (conversationHelper.isDirectConversation()) {
            val block = menu.findItem(R.id.block_unblock)
            block.isVisible = true
            if (chatBlocksPresenter.isBlocked(conversationHelper.getOpponent())) {
                block.setTitle(R.string.unblock_this_user)
            } else {
                val blockTitle = SpannableString(getString(R.string.chat_block_user))
                // A flags value of 0 applies the span to the existing text from index 0 to its
                // length.
                blockTitle.setSpan(ForegroundColorSpan(blockUserColor), 0, blockTitle.length, 0)
                block.title = blockTitle
            }

            val mute = menu.findItem(R.id.mute_unmute)
            mute.isVisible = true
            // The title offers the opposite of the current mute state.
            mute.setTitle(
                if (conversationHelper.isMuted()) R.string.unmute_conversation else R.string.mute_conversation)
        }
    }

    override fun onShowKeyboard() {
        // While the unblock button is visible, the input is hidden, so the base keyboard handling
        // is skipped.
        if (unblockButton.visibility == View.GONE) {
            super.onShowKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching here and detaching in onStop limits presenter callbacks to the started state.
        // The conversation must already be available in conversationHelper by onStart.
        chatBlocksPresenter.attachView(this, conversationHelper.conversation)
    }

    override fun onStop() {
        // The presenter is detached before super.onStop so that no callback reaches a stopping
        // view.
        chatBlocksPresenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle.setOnClickListener { onTitleClick() }
    }

    override fun onViewProfile(participant: ChatParticipant) {
        // Logs which kind of conversation the profile was opened from before delegating to the
        // base navigation.
        val source = if (conversationHelper.isDirectConversation()) "direct_conversation" else "private_group_conversation"
        Logbook.logChatViewParticipantDetails(source)
        super.onViewProfile(participant)
    }

    override fun setSubtitle(subtitleView: TextView) {
        val conversationHelper = conversationHelper

        if (conversationHelper.isDirectConversation()) {
            val opponent = conversationHelper.getOpponent()
            // The opponent's company and position, formatted against the current settings state,
            // go to Utils, which decides whether the subtitle is shown.
            Utils.setValueOrHide(
                Utils.getAttendeeCompanyPosition(
                    activity,
                    opponent.company,
                    opponent.position,
                    settingsCursor.state
                ),
                subtitleView
            )
        } else {
            // Group chats always show the subtitle with the total participant count.
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = getString(
                R.string.number_of_people,
                conversationHelper.getParticipantsTotalCount()
            )
        }
    }
}
