/*
 * Abstract base screen for one chat conversation. onViewCreated reads ConversationParams from the
 * fragment arguments and builds everything else from it: the message adapter, the message-action
 * helper, either the themed toolbar or the meeting styling, and a reverse-layout list.
 * ChatPresenter is attached in onStart and detached in onStop, and while attached it pushes
 * conversation changes, list diffs, scroll targets and progress back through the View callbacks.
 * Subscriptions made in onResume keep the scroll-down button, read marking and input unfreezing in
 * step with the list until pause. Navigation to profiles, participant lists, details and avatar
 * preview goes through contentSwitcher, and any failure is logged rather than thrown.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionSet

import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Slide

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.ChatAdapter
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator
import com.brivivel.android.app.adapters.chat.animation.ChatItemAnimationExecutorFactoryImpl
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.chat.ChatPresenter
import com.brivivel.android.app.transformation.SquareInsetsTransformation
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.ui.navigation.params.ParticipantListParams
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.StatefulEditText
import com.brivivel.android.app.widget.behavior.transitions.TextResizeTransition
import com.brivivel.android.app.widget.listeners.LoadMoreFromTopScrollListener
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener
import com.brivivel.android.app.widget.notification.CounterFrameLayout
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewChildAttachEvent
import com.jakewharton.rxbinding4.recyclerview.childAttachStateChangeEvents
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.makeramen.roundedimageview.RoundedImageView
import com.yheriatovych.reductor.Cursor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseChatFragment: BaseAppFragmentKt(), ParametrizedFragment<ContentParams>, ChatPresenter.View {

    companion object {
        /**
         * Passed as the threshold to both load-more scroll listeners in setupRecyclerView, so
         * older and newer pages are requested at the same distance from each end.
         */
        private const val PRELOAD_THRESHOLD = 20
    }

    val appBar: AppBarLayout by bindView(R.id.appbar)
    val chatInputContainer: RelativeLayout by bindView(R.id.footer)
    val inputEditText: StatefulEditText by bindView(R.id.message_edit_text)
    val sendButton: ImageView by bindView(R.id.send_button)
    val topDivider: View by bindView(R.id.chat_input_top_divider)
    val toolbar: Toolbar by bindView(R.id.toolbar)
    val toolbarTitle: View by bindView(R.id.toolbar_title)
    val titleView: TextView by bindView(R.id.title_text_view)
    val subtitleView: TextView by bindView(R.id.subtitle_text_view)
    val avatarView: RoundedImageView by bindView(R.id.avatar_image_view)
    val fabScrollDown: FloatingActionButton by bindView(R.id.fab_scroll_down)
    val scrollDownContainer: CounterFrameLayout by bindView(R.id.scroll_down_container)
    val chatContainer: LinearLayout by bindView(R.id.chat_container)
    val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    val progressView: MaterialProgressView by bindView(R.id.progress_wheel)
    val muteView: View by bindView(R.id.muted_badge)

    /**
     * Built from the arguments in onViewCreated and replaced in onConversationUpdated. Any
     * replacement must also be handed to messageActionHelper, as onConversationUpdated does.
     */
    lateinit var conversationHelper: ConversationHelper
    /**
     * This is never assigned in this class, so it must be set before onViewCreated, which calls
     * clearViewState on it.
     */
    lateinit var chatPresenter: ChatPresenter
    /**
     * Only its current state is read, once, in setupToolbar. Later color changes are not applied
     * to the toolbar.
     */
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private lateinit var chatAdapter: ChatAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var chatItemAnimator: CustomItemAnimator
    /**
     * Created in setupMessageActions. setupRecyclerView and every lifecycle callback below
     * dereference it, so it must exist before them.
     */
    lateinit var messageActionHelper: MessageActionHelper

    /**
     * Records, at each list update, whether position 0 (the newest row at the bottom) was fully
     * visible. New messages then auto-scroll only a user who was already at the bottom.
     */
    private var allowScrollToLastMessage = false

    private var isShowInMeeting = false

    abstract fun setSubtitle(subtitleView: TextView)

    /**
     * The list target slides and fades in over 300 ms. The header fade starts after a 300 ms
     * delay, so it appears only once the list has arrived. Meanwhile the app bar and title morph
     * as shared elements through transform, text-size and bounds changes, also over 300 ms.
     */
    private fun openDetailsTransition(builder: FragmentTransitionParams.Builder): FragmentTransitionParams {
        val sharedTransitionSet = TransitionSet()
            .also { s ->
                val set = TransitionSet().also { set->
                    set.addTransition(Slide())
                    set.addTransition(Fade(Fade.IN))
                    set.setOrdering(TransitionSet.ORDERING_TOGETHER)
                    set.addTarget(getString(R.string.shared_list))
                    set.setDuration(300)
                }
                s.addTransition(set)
                s.addTransition(Fade(Fade.IN).addTarget(getString(R.string.shared_header))
                    .setStartDelay(300))
            }
        builder.enterTransition(sharedTransitionSet)

        val bigResizeTransitionSet = TransitionSet().apply {
            // With reparent disabled, ChangeTransform animates only the view's own transform and
            // does not track a move between parents.
            addTransition(ChangeTransform().apply { reparent = false })
            addTransition(TextResizeTransition())
            addTransition(ChangeBounds())
            setDuration(300)
        }
        builder.sharedElementEnterTransition(bigResizeTransitionSet)

        builder.addSharedElement(appBar, getString(R.string.shared_appbar))
        builder.addSharedElement(titleView, getString(R.string.shared_title))
        return builder.build()
    }

    /**
     * Because the layout is reversed, the first completely visible position is the lowest fully
     * shown row. The adapter maps that row to a message, and nothing is reported when it returns
     * null.
     */
    private fun notifyMessageRead() {
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val message = chatAdapter.findFirstCompletedMessageFor(firstCompletelyVisibleItemPosition)
        if (message != null) {
            chatPresenter.readMessage(message)
        }
    }

    /**
     * The helper gets the first chance at the item. Only when it returns false does the default
     * handling run.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean
        = messageActionHelper.onMessageMenuItemClick(item) || super.onContextItemSelected(item)

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The !! operators throw if the fragment is not attached to a context and activity.
        messageActionHelper.onCreateMessageMenu(context!!, menu, activity!!.menuInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must carry a ConversationParams under "content_params". Missing arguments
        // or a missing key throw IllegalStateException, and another ContentParams type throws
        // ClassCastException. The same lookup is repeated below and in onInvalidateMessageList.
        isShowInMeeting = arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ConversationParams
            params.isShowInMeeting
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // The presenter's view state is cleared only on a fresh start, so a recreated fragment
        // keeps what was shown before.
        if (savedInstanceState == null) {
            chatPresenter.clearViewState()
        }
        conversationHelper = arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ConversationParams
            ConversationHelper(params.conversation)
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // The adapter's constructor needs the meeting flag, which is why the flag is read first.
        chatAdapter = ChatAdapter(isShowInMeeting)
        // These names must match the ones openDetailsTransition registers, or the shared-element
        // morph finds no views.
        titleView.transitionName = getString(R.string.shared_title)
        appBar.transitionName = getString(R.string.shared_appbar)
        toolbar.transitionName = getString(R.string.shared_toolbar)
        // This must run after conversationHelper is set, since the helper copies it. It must also
        // run before setupRecyclerView, which binds messageActionHelper::onShowMessageMenu.
        setupMessageActions()

        // Meeting mode restyles the input and hides the whole app bar. The toolbar setup is
        // therefore skipped, and setToolbarContent returns early on its own as well.
        if (isShowInMeeting) {
            updateViewsForMeeting()
            appBar.visibility = View.GONE
        } else {
            setupToolbar()
            setToolbarContent()
        }
        setupRecyclerView()

        // The button jumps instantly when the user is far from the bottom and smooth-scrolls
        // otherwise. For example, a first visible position of 150 is above 100, so
        // scrollToPosition(0) is used; at 40, smoothScrollToPosition(0) runs.
        fabScrollDown.setOnClickListener { scrollToLastMessage(linearLayoutManager.findFirstVisibleItemPosition() > 100) }
        progressView.show()
    }

    /**
     * Position 0 is the newest message because the layout manager uses reverseLayout.
     */
    private fun scrollToLastMessage(fastScroll: Boolean) {
        if (fastScroll) {
            recyclerView.scrollToPosition(0)
        } else {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    private fun setToolbarContent() {
        if (isShowInMeeting) return
        val context = requireContext()
        Utils.setValueOrHide(conversationHelper.getTitle(context), titleView)
        setSubtitle(subtitleView)

        // The avatar is requested at 40 dp square and center-cropped. The same placeholder covers
        // both the loading state and a failed load.
        val size = dpToPx(40)
        val placeholder = conversationHelper.getConversationIconPlaceholder(getContext()!!,  size)
        PicassoProvider.get()
            .loadSafe(conversationHelper.getConversationIconUrl())
            .resize(size, size)
            .centerCrop()
            .transform(SquareInsetsTransformation.instance)
            .placeholder(placeholder)
            .error(placeholder)
            .into(avatarView)
        // The mute badge shows only for a conversation that is both active and muted.
        muteView.visibility = if (conversationHelper.isConversationActive() && conversationHelper.isMuted()) View.VISIBLE else View.GONE
    }

    private fun setupMessageActions() {
        messageActionHelper = MessageActionHelper(view!!)
            .also { helper ->
                helper.conversationHelper = conversationHelper
                // Sending freezes the input and jumps to the bottom at once. The input is unfrozen
                // later, when the list attaches a new child or the onResume subscription is
                // disposed.
                helper.onSendAction = { text, clipboardMessage ->
                    helper.freezeMessageInput(true)
                    chatPresenter.sendMessage(text, clipboardMessage)
                    scrollToLastMessage(true)
                }
                // An edit without a target message is silently dropped.
                helper.onEditAction = { text, clipboardMessage ->
                    if (clipboardMessage != null) {
                        chatPresenter.editMessage(clipboardMessage, text)
                    }
                }
                helper.onResendAction = chatPresenter::resendMessage
                helper.onCopyAction = chatPresenter::copyMessage
                helper.onDeleteAction = chatPresenter::removeMessage
            }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        // The animation factory receives the fragment's root view, so this must run once that view
        // exists, as it does from onViewCreated.
        chatItemAnimator = CustomItemAnimator(
            ChatItemAnimationExecutorFactoryImpl(view, chatAdapter)
        )
        recyclerView.run {
            adapter = chatAdapter
            chatAdapter.participantClickListener = ::onViewProfile
            chatAdapter.joinedParticipantsClickListener = this@BaseChatFragment::showJoinedParticipants
            chatAdapter.leftParticipantsClickListener = this@BaseChatFragment::showLeftParticipants
            chatAdapter.messageMenuOpenListener = messageActionHelper::onShowMessageMenu
            chatAdapter.conversationIconClickListener = ::showEditedConversationAvatar

            // With a reversed layout, adapter index 0 is drawn at the bottom. Every scroll-to-0
            // and "position > 0" check in this class relies on that.
            linearLayoutManager.reverseLayout = true
            layoutManager = linearLayoutManager

            chatItemAnimator.addDuration = 350
            chatItemAnimator.moveDuration = 210
            itemAnimator = chatItemAnimator
            // The two listeners differ only in their class and in which presenter call they make:
            // loadPreviousMessages here, loadNewMessages below.
            addOnScrollListener(object : LoadMoreScrollListener(PRELOAD_THRESHOLD, linearLayoutManager) {
                override fun loadMore() {
                    chatPresenter.loadPreviousMessages()
                }
            })
            addOnScrollListener(object : LoadMoreFromTopScrollListener(PRELOAD_THRESHOLD, linearLayoutManager) {
                override fun loadMore() {
                    chatPresenter.loadNewMessages()
                }
            })
            // Returning false lets the RecyclerView still handle the touch, so scrolling works
            // while the input is made inactive.
            setOnTouchListener { _, _ ->
                messageActionHelper.makeInputInactive()
                false
            }
        }
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state
        baseActivity.setSupportActionBar(toolbar)
        appBar.setBackgroundColor(colors.background())
        toolbar.navigationIcon = Utils.tintedDrawable(baseActivity, R.drawable.ic_arrow_back, colors.foreground())
        // This throws if the toolbar has no overflow icon at this point.
        toolbar.overflowIcon = Utils.tintedDrawable(toolbar.overflowIcon!!, colors.foreground())
        toolbar.setBackgroundColor(colors.background())
        toolbar.setTitleTextColor(colors.text())
        toolbar.setNavigationOnClickListener { closeFragment() }

        titleView.run {
            setTextColor(colors.text())
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, Utils.tintedDrawable(baseActivity, R.drawable.ic_chevron_right, colors.subtitle()), null)
        }
        subtitleView.setTextColor(colors.subtitle())
        avatarView.visibility = View.VISIBLE
    }

    /**
     * The outer catch covers failures while building the parameters, and the inner one covers
     * failures while switching. Both only log, so a failed navigation leaves the chat open. The
     * badge flag is true for every conversation that is not direct.
     */
    open fun onViewProfile(participant: ChatParticipant) {
        try {
            val switcherParams = SwitcherParams.Producer.create(
                ContentTypes.BADGE,
                ChatParticipantParams(participant, !conversationHelper.isDirectConversation()),
                buildActivityTransition().slideUp()
            )

            try {
                contentSwitcher().switchContent(switcherParams)
            } catch (error: Throwable) {
                Timber.e(error, "Failed to switch to [" + switcherParams + "]")
            }

        } catch (error: Throwable) {
            Timber.e(error, "Failed to get switcher params")
        }
    }

    /**
     * This uses the shared-element transition from openDetailsTransition, so the title and app bar
     * morph into the details screen.
     */
    fun openChatDetails() {
        try {
            val switcherParams = SwitcherParams.Producer.create(
                ContentTypes.GROUP_CHAT_DETAILS,
                ConversationParams(conversationHelper.conversation),
                openDetailsTransition(FragmentTransitionParams.Builder())
            )

            try {
                contentSwitcher().switchContent(switcherParams)
            } catch (error: Throwable) {
                Timber.e(error, "Failed to switch to [" + switcherParams + "]")
            }

        } catch (error: Throwable) {
            Timber.e(error, "Failed to get switcher params")
        }
    }

    /**
     * This builds SwitcherParams directly instead of through the Producer. The parameter
     * avatarView shadows the toolbar field and is the view the image-preview transition animates
     * from.
     */
    private fun showEditedConversationAvatar(avatarView: View, avatarUrl: String) {
        try {
            val switcherParams = SwitcherParams(
                ContentTypes.IMAGE_PREVIEW,
                ImagePreviewParams(Uri.parse(avatarUrl)),
                buildActivityTransition()
                    .imagePreview(avatarView)
            )

            try {
                contentSwitcher().switchContent(switcherParams)
            } catch (error: Throwable) {
                Timber.e(error, "Failed to switch to [" + switcherParams + "]")
            }
        } catch (error: Throwable) {
            Timber.e(error, "Failed to get switcher params")
        }
    }

    private fun showJoinedParticipants(participants: List<ChatParticipant>) {
        val title = getString(R.string.joined_participants)
        showParticipants(title, participants)
    }

    private fun showLeftParticipants(participants: List<ChatParticipant>) {
        val title = getString(R.string.left_participants)
        showParticipants(title, participants)
    }

    /**
     * A single participant opens that profile directly. Zero or several participants open the list
     * screen with the given title.
     */
    private fun showParticipants(groupTitle: String, participants: List<ChatParticipant>) {
        if (participants.size == 1) {
            onViewProfile(participants.first())
        } else {
            try {
                val switcherParams = SwitcherParams.Producer.create(
                    ContentTypes.SHOW_CHAT_PARTICIPANTS,
                    ParticipantListParams(participants, groupTitle)
                )

                try {
                    contentSwitcher().switchContent(switcherParams)
                } catch (error: Throwable) {
                    Timber.e(error, "Failed to switch to [" + switcherParams + "]")
                }

            } catch (error: Throwable) {
                Timber.e(error, "Failed to get switcher params")
            }
        }
    }

    /**
     * Deferring to the next animation frame lets the newly attached row be handled before the
     * input is re-enabled.
     */
    private fun unfreezeMessageInput() {
        recyclerView.postOnAnimation {
            messageActionHelper.freezeMessageInput(false)
        }
    }

    /**
     * The button and counter show whenever the newest row is not the first visible one. The
     * counter stays hidden for conversations that require joining.
     */
    private fun updateFastScrollButtonVisibility() {
        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
            fabScrollDown.show()
            scrollDownContainer.showCounter(conversationHelper.isJoinRequired().not())
        } else {
            fabScrollDown.hide()
            scrollDownContainer.showCounter(false)
        }
    }

    /**
     * These fixed dark colors replace the themed colors used by setupToolbar outside meetings.
     */
    private fun updateViewsForMeeting() {
        chatInputContainer.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.light_shark)
        )
        inputEditText.background = requireContext().getDrawable(R.drawable.bg_compose_message_dark)
        inputEditText.setHintTextColor(
            ContextCompat.getColor(requireContext(), R.color.steel)
        )
        inputEditText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        topDivider.background = requireContext().getDrawable(R.color.steel_50)

        sendButton.imageTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.color_list_meeting_chat_send_button
        )
    }

    /**
     * The editor is closed first so that any open edit is ended before the fragment goes away.
     */
    override fun closeFragment() {
        messageActionHelper.closeEditor()
        super.closeFragment()
    }

    /**
     * Back only closes the editor when it was open. Otherwise the default back handling runs.
     */
    override fun onBackPressed(): Boolean
        = messageActionHelper.closeEditor() || super.onBackPressed()

    override fun hideSystemToolbar(): Boolean
            = true

    override fun startInModalMode()
            = true

    /**
     * The toolbar refresh does nothing in meeting mode. The counter and options menu are refreshed
     * in both modes.
     */
    override fun onConversationUpdated(conversationHelper: ConversationHelper) {
        this.conversationHelper = conversationHelper
        setToolbarContent()
        messageActionHelper.conversationHelper = conversationHelper

        val context = getContext()!!
        scrollDownContainer.setCounterColor(conversationHelper.getCounterColor(context))
        scrollDownContainer.setCounterValue(conversationHelper.unreadMessagesCount())

        activity?.invalidateOptionsMenu()
    }

    override fun onMessageListUpdated(diffEvaluator: ChatListDiffEvaluator) {
        // This is evaluated before the diff is applied, because applying it shifts positions. The
        // value is read later by onMessageListScrollTo.
        allowScrollToLastMessage = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
        chatAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(chatAdapter)
    }

    override fun onConversationLeft() {
        closeFragment()
    }

    /**
     * The arguments are re-read here for showEventLabel, and the presenter rebuilds the list from
     * the adapter's current items.
     */
    override fun onInvalidateMessageList() {
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ConversationParams
            chatPresenter.updateMessageList(chatAdapter.items, params.showEventLabel)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    /**
     * A positive position is scrolled into view with an offset of half the container height: a
     * 1200 px container gives 600. Posting waits for the measure so that height is set. Position 0
     * or below jumps to the bottom only if the user was already there, then marks as read once
     * that jump is laid out.
     */
    override fun onMessageListScrollTo(position: Int) {
        if (position > 0) {
            chatContainer.post { linearLayoutManager.scrollToPositionWithOffset(position, chatContainer.measuredHeight / 2) }
        } else if (allowScrollToLastMessage) {
            scrollToLastMessage(true)
            recyclerView.post { notifyMessageRead() }
        }
    }

    override fun onShowProgress(show: Boolean) {
        if (show) {
            progressView.show()
        } else {
            progressView.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        messageActionHelper.onResume(this)
        // Every scroll event updates the button immediately, while read marking waits until
        // scrolling has paused for 100 ms. Errors are ignored, and the subscription is disposed on
        // pause.
        recyclerView.scrollEvents()
            .doOnNext { updateFastScrollButtonVisibility() }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyMessageRead() }, { })
            .apply(::unsubscribeOnPause)

        // Only attach events pass the filter, not detaches. Disposal also unfreezes the input, so
        // a pause never leaves it frozen.
        recyclerView.childAttachStateChangeEvents()
            .filter { it is RecyclerViewChildAttachEvent }
            .doOnDispose { unfreezeMessageInput() }
            .subscribe({ unfreezeMessageInput() }, { })
            .apply(::unsubscribeOnPause)
    }

    override fun onPause() {
        messageActionHelper.onPause(this)
        super.onPause()
    }

    override fun onShowKeyboard() {
        messageActionHelper.showMessageInputWithKeyboard()
    }

    override fun onStart() {
        super.onStart()
        // Presenter callbacks arrive only between this call and detachView in onStop.
        chatPresenter.attachView(this, conversationHelper.conversation)
        // Ensure that context menu is always registered.
        registerForContextMenu(recyclerView)
    }

    override fun onStop() {
        // Teardown runs in the reverse order of onStart.
        unregisterForContextMenu(recyclerView)
        chatPresenter.detachView()
        super.onStop()
    }
}
