/*
 * Shows the user's conversation list under a collapsing toolbar and passes every list action to a
 * ConversationListPresenter, which reports back through the View callbacks. The presenter is
 * attached in onStart and detached in onStop, so its callbacks only reach this fragment while it
 * is started. onConversationsUpdated puts the presenter's result into the adapter, and the
 * adapter's items then decide the empty view, the refresh on resume and whether the
 * new-conversation menu item shows. The stored messagingState sets the empty-view texts, the menu
 * and what "create conversation" does. That path ends by opening a participant chooser, whose
 * result comes back through onActivityResult and switches to the conversation-creation screen.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.ConversationMenuCallback
import com.brivivel.android.app.adapters.chat.conversations.ConversationListAdapter
import com.brivivel.android.app.adapters.chat.conversations.ConversationListDiffEvaluator
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.data.reductor.meta.ConversationListStatus
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.chat.ConversationListPresenter
import com.brivivel.android.app.mvp.chat.MessagingState
import com.brivivel.android.app.mvp.chat.isDisabled
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.BrivivelButton
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener
import com.brivivel.android.app.widget.recyclerview.swipe.AdvancedItemTouchHelper
import com.google.android.material.appbar.AppBarLayout
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import timber.log.Timber

/**
 * Works both as a content screen, with ContentParams taken from its arguments, and as the
 * presenter's View.
 */
class ConversationsFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams>,
        AppStageInjectable,
        ConversationListPresenter.View {

    override fun startInModalMode() = true

    override fun hideSystemToolbar() = true

    @Inject
    lateinit var conversationsPresenter: ConversationListPresenter

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val appBarLayout: AppBarLayout by bindView(R.id.appbar)
    private val collapsingToolbarLayout: CustomMultilineCollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)

    private val emptyView: View by bindView(R.id.empty)
    private val emptyTitle: TextView by bindView(R.id.empty_title)
    private val emptyMessage: TextView by bindView(R.id.empty_message)
    private val emptyButton: BrivivelButton by bindView(R.id.empty_button)

    /**
     * Created with the fragment, not the view. Its items are the list state that onResume,
     * onStateChanged, onPrepareOptionsMenu and onInvalidateConversations read.
     */
    private val conversationsAdapter = ConversationListAdapter()
    /**
     * Assigned only in setupRecyclerView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationsLayoutManager: LinearLayoutManager

    /**
     * Assigned in onViewCreated. onPause, list updates, mute and delete call closeOpened on it, so
     * no swiped row menu stays open across those events.
     */
    private lateinit var conversationMenuHelper: AdvancedItemTouchHelper

    /**
     * Its onCreate callback is set in onViewCreated. Its results arrive through onActivityResult.
     */
    private val participantChooser = ParticipantChooser()

    /**
     * Used until the presenter reports a state. With this value the new-conversation menu item
     * stays hidden and onCreateConversation returns false.
     */
    private var messagingState = MessagingState.MESSAGING_ENABLED_CONTAINER_LEVEL

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_conversations
    }

    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.private_messages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()

        conversationMenuHelper = AdvancedItemTouchHelper(ConversationMenuCallback())
        conversationMenuHelper.attachToRecyclerView(recyclerView)

        // The property type picks the overload that takes a participant list, not the no-argument
        // menu handler.
        participantChooser.onCreate = ::onCreateConversation
    }

    private fun setupRecyclerView() {
        conversationsLayoutManager = LinearLayoutManager(context)

        // Moves the spinner's start offset to 0 and keeps its current end offset. The true flag
        // lets the spinner scale as it appears.
        swipeRefreshLayout.setProgressViewOffset(true, 0, swipeRefreshLayout.progressViewEndOffset)
        swipeRefreshLayout.setOnRefreshListener(conversationsPresenter::refresh)

        recyclerView.layoutManager = conversationsLayoutManager
        recyclerView.scrollToPosition(conversationsLayoutManager.findFirstVisibleItemPosition())

        // Row taps go straight to the presenter. Mute and delete go through local handlers first,
        // so the open swipe menu can be closed.
        conversationsAdapter.conversationClickListener = conversationsPresenter::openConversation
        conversationsAdapter.muteClickListener = ::onMuteConversation
        conversationsAdapter.deleteClickListener = ::onDeleteConversation

        recyclerView.adapter = conversationsAdapter

        // Only forwards the listener's loadMore hook to the presenter. When the hook fires is up
        // to LoadMoreScrollListener and its first argument.
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(20, conversationsLayoutManager) {
            override fun loadMore() {
                conversationsPresenter.loadMore()
            }
        })
    }

    private fun setupToolbar() {
        // Colors are read once, when the view is built. A later change in the cursor state is not
        // applied to the toolbar.
        val colors = colorsCursor.state

        baseActivity.setSupportActionBar(toolbar)

        FixAppBarLayoutBehavior.disableDragGestures(appBarLayout)

        collapsingToolbarLayout.title = getTitle(collapsingToolbarLayout.context!!)
        collapsingToolbarLayout.setBackgroundColor(colors.background())
        collapsingToolbarLayout.setCollapsedTitleTextColor(colors.text())
        collapsingToolbarLayout.setExpandedTitleColor(colors.text())
        collapsingToolbarLayout.setContentScrimColor(colors.background())

        // The back arrow uses the same foreground color as the menu icons tinted in
        // onPrepareOptionsMenu.
        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_arrow_back, colors.foreground())

        toolbar.setNavigationOnClickListener { closeFragment() }
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop.
        conversationsPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would never run for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_conversations, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs again each time invalidateOptionsMenu is called, which happens after list updates and
     * messaging-state updates.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val colors = colorsCursor.state
        super.onPrepareOptionsMenu(menu)
        // Dimmed icon color while messaging is disabled
        val color = if (messagingState.isDisabled) {
            // The 0.2 ratio gives a color 20% of the way from the background to the foreground, so
            // the icons nearly fade into the toolbar.
            ColorUtils.blendARGB(colors.background(), colors.foreground(), 0.2f)
        } else colors.foreground()
        MenuTint.colorIcons(toolbar, color)

        // Hidden while the list is empty, where the empty view's own button covers creation. Also
        // hidden at container level.
        menu.findItem(R.id.new_conversation)
                .isVisible = messagingState != MessagingState.MESSAGING_ENABLED_CONTAINER_LEVEL && !conversationsAdapter.items.isEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Loads only when there is nothing to show. A list that already has items is kept until
        // the user pulls to refresh.
        if (conversationsAdapter.items.isEmpty()) {
            conversationsPresenter.refresh()
        }

        // If find returns a bottom sheet that is already showing, its item clicks are routed to
        // this instance again. This is the same callback showConversationCreationMenu sets.
        ChatSelectorBottomSheet.find(fragmentManager!!)
                ?.onItemClick = ::showParticipantChooser

    }

    override fun onStop() {
        conversationsPresenter.detachView()
        super.onStop()
    }

    override fun onPause() {
        // Closes any swiped-open row menu so it is not left open when the user comes back.
        conversationMenuHelper.closeOpened()
        super.onPause()
    }

    override fun onStateChanged(status: ConversationListStatus) {
        when (status) {
            // ERROR does not reset the spinner. Only IDLE stops it.
            ConversationListStatus.IDLE -> swipeRefreshLayout.isRefreshing = false
            ConversationListStatus.RELOADING -> {
                // With items on screen, the list stays visible and the spinner is not forced. A
                // user swipe shows the spinner by itself.
                if (conversationsAdapter.items.isEmpty()) {
                    swipeRefreshLayout.isRefreshing = true
                }
            }
            // Gives the presenter the current items, so it can build a diff against what is on
            // screen.
            ConversationListStatus.LOADING -> conversationsPresenter.updateConversations(conversationsAdapter.items)
            ConversationListStatus.ERROR -> Utils.showAlert(activity, getString(R.string.can_not_load_conversations))
        }
    }

    override fun onInvalidateConversations() {
        conversationsPresenter.updateConversations(conversationsAdapter.items)
    }

    override fun onConversationsUpdated(diffEvaluator: ConversationListDiffEvaluator) {
        // Checked before the swap. If the user was at the top and a new conversation is inserted
        // at 0, the old first row would move to position 1 and the new one would be off screen.
        // The scroll below brings it into view.
        val needsToScrollToTop = conversationsLayoutManager.findFirstVisibleItemPosition() == 0

        // The adapter data is replaced before applyDiff sends the change notifications, so the
        // notified positions match the new items.
        conversationsAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(conversationsAdapter)

        // The empty view's texts and button are set by onMessagingStateUpdated, not here.
        if (diffEvaluator.newItems.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            swipeRefreshLayout.visibility = View.VISIBLE
            conversationMenuHelper.closeOpened()
        }

        if (needsToScrollToTop) {
            recyclerView.scrollToPosition(0)
        }
        // The new-conversation item depends on whether the list is empty, so the menu must be
        // rebuilt.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Two guarded steps. If building the params fails, it is logged and nothing opens. A failure
     * in switching content is logged separately. The transition is keyed by the conversation's
     * event id.
     */
    override fun onOpenConversation(conversation: Conversation, showEventLabel: Boolean) {
        runCatching {
            val params = ConversationParams(conversation, showEventLabel)
            val transitionOptions = buildActivityTransition()
                    .eventId(conversation.event.id)
                    .build()
            SwitcherParams.create(ContentTypes.CONVERSATION, params, transitionOptions)
        }.onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()?.let { contentParams ->
                    runCatching {
                        contentSwitcher().switchContent(contentParams)
                    }.onFailure { Timber.e(it, "Failed to switch to [$contentParams]") }
                }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns false, without calling super, when the current messaging state has no
            // creation action.
            R.id.new_conversation -> onCreateConversation()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancelling only dismisses the dialog, and the row's swipe menu stays open. Confirming closes
     * it before the clear request.
     */
    private fun onDeleteConversation(conversation: Conversation) {
        MaterialDialog.Builder(context!!)
                .title(R.string.delete_conversation_dialog_title)
                .content(R.string.delete_conversation_dialog_message)
                .contentColorRes(R.color.salmon)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive { _, _ ->
                    conversationMenuHelper.closeOpened()
                    conversationsPresenter.clear(conversation)
                }
                .show()
    }

    private fun onMuteConversation(conversation: Conversation) {
        conversationMenuHelper.closeOpened()
        conversationsPresenter.switchMute(conversation)
    }

    /**
     * Returns true when the current state was handled. The else branch covers any other state,
     * including MESSAGING_ENABLED_CONTAINER_LEVEL.
     */
    private fun onCreateConversation(): Boolean {
        when (messagingState) {
            MessagingState.MESSAGING_ENABLED_EVENT_LEVEL -> {
                // When both kinds are allowed, the user first picks direct or group in a bottom
                // sheet.
                showConversationCreationMenu()
            }
            MessagingState.MESSAGING_GROUP_ENABLED -> {
                showGroupChooser(participantChooser)
            }
            MessagingState.MESSAGING_DIRECT_ENABLED -> {
                showSinglePersonChooser(participantChooser)
            }
            MessagingState.MESSAGING_DISABLED_BY_USER -> {
                // The dialog cannot be dismissed by back or an outside touch, so only Enable or
                // Cancel closes it. Enable asks the presenter to turn messaging on.
                MaterialDialog.Builder(context!!)
                        .title(R.string.enable_messaging_dialog_title)
                        .content(R.string.enable_messaging_dialog_content)
                        .positiveText(R.string.enable)
                        .onPositive { _, _ -> conversationsPresenter.enableMessaging() }
                        .negativeText(android.R.string.cancel)
                        .onNegative { _, _ -> }
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show()
            }
            MessagingState.MESSAGING_DISABLED_BY_EVENT_ORGANIZER -> {
                // Informational only. The user cannot enable messaging when the event organizer
                // has disabled it.
                MaterialDialog.Builder(context!!)
                        .title(R.string.conversations_list_disabled)
                        .content(R.string.conversations_list_disabled_by_organizer_message)
                        .negativeText(R.string.close)
                        .onAny { _, _ -> }
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show()
            }
            else -> return false
        }
        return true
    }

    override fun onMessagingStateUpdated(state: MessagingState) {
        // Stored before the menu is invalidated below, because onPrepareOptionsMenu reads this
        // field.
        messagingState = state
        when (state) {
            MessagingState.MESSAGING_ENABLED_CONTAINER_LEVEL -> {
                emptyTitle.setText(R.string.conversations_list_empty_container_level)
                emptyButton.visibility = View.GONE
                emptyMessage.visibility = View.VISIBLE
                emptyMessage.setText(R.string.conversations_list_empty_container_level_message)
            }
            MessagingState.MESSAGING_ENABLED_EVENT_LEVEL, MessagingState.MESSAGING_GROUP_ENABLED, MessagingState.MESSAGING_DIRECT_ENABLED -> {
                emptyTitle.setText(R.string.conversations_list_empty_event_level)
                emptyMessage.visibility = View.GONE
                emptyButton.visibility = View.VISIBLE
                emptyButton.text = getString(R.string.start_messaging)
                // The button reuses the menu handler, so it behaves the same as the
                // new-conversation menu item. The Boolean result is ignored here.
                emptyButton.setOnClickListener { onCreateConversation() }
            }
            MessagingState.MESSAGING_DISABLED_BY_USER -> {
                emptyTitle.setText(R.string.conversations_list_disabled)
                emptyMessage.visibility = View.GONE
                emptyButton.visibility = View.VISIBLE
                emptyButton.text = getString(R.string.enable_private_messaging)
                emptyButton.setOnClickListener { v -> conversationsPresenter.enableMessaging() }
            }
            MessagingState.MESSAGING_DISABLED_BY_EVENT_ORGANIZER -> {
                emptyTitle.setText(R.string.conversations_list_disabled)
                emptyButton.visibility = View.GONE
                emptyMessage.visibility = View.VISIBLE
                emptyMessage.setText(R.string.conversations_list_disabled_by_organizer_message)
            }
        }
        // Rebuilds the menu, since both icon tint and visibility depend on the new state.
        activity!!.invalidateOptionsMenu()
    }

    private fun showSinglePersonChooser(participantChooser: ParticipantChooser) {
        // A single pick leads to a direct chat. The chosen participants come back through
        // onActivityResult to the onCreate callback.
        participantChooser.openChooser(contentSwitcher(),
                SelectParticipantsParams.single(
                        getString(R.string.private_message)
                )
        )
    }

    private fun showGroupChooser(participantChooser: ParticipantChooser) {
        // Same path as the single chooser, but lets the user select several participants.
        participantChooser.openChooser(contentSwitcher(),
                SelectParticipantsParams.group(
                        getString(R.string.select_people)
                )
        )
    }


    /**
     * Offers the Direct and Group items. The click callback is set here and set again in onResume,
     * in case the sheet outlives this fragment instance.
     */
    private fun showConversationCreationMenu() {
        ChatSelectorBottomSheet
                .show(fragmentManager!!, arrayListOf(
                        ChatSelectorItem.Direct,
                        ChatSelectorItem.Group
                ))
                .onItemClick = ::showParticipantChooser
    }

    /**
     * Maps the bottom-sheet choice onto the matching chooser. Both use the shared
     * participantChooser, so the result is handled in one place.
     */
    private fun showParticipantChooser(item: ChatSelectorItem) {
        when (item) {
            is ChatSelectorItem.Group -> showGroupChooser(participantChooser)
            is ChatSelectorItem.Direct -> showSinglePersonChooser(participantChooser)
        }
    }

    /**
     * Called by the participant chooser. It uses the same two-step guarded switch as
     * onOpenConversation, with no transition options.
     */
    private fun onCreateConversation(participants: List<ChatParticipant>) {
        runCatching {
            SwitcherParams.create(ContentTypes.CREATE_CONVERSATION, CreateConversationParams(participants))
        }.onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()?.let { contentParams ->
                    runCatching {
                        contentSwitcher().switchContent(contentParams)
                    }.onFailure { Timber.e(it, "Failed to switch to [$contentParams]") }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The chooser checks first. Only a result it does not consume (processResult returns
        // false) is passed to super.
        if (participantChooser.processResult(requestCode, resultCode, data).not()) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
