/*
 * Shows and manages the participants of one conversation, limited to the participant statuses
 * given in the fragment arguments. A ParticipantListPresenter loads, refreshes and pages the list
 * and calls back through the View methods, which feed a diffing adapter and the header. Tapping a
 * participant opens a context menu run by ParticipantMenuHelper, whose block, unblock and profile
 * actions go back to the presenter or to the content switcher. The toolbar action opens a
 * ParticipantChooser, whose picks are handed to the presenter. The presenter is attached in
 * onStart and detached in onStop.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivivel.android.app.R
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.adapters.chat.participants.ManageableParticipantListAdapter
import com.brivivel.android.app.adapters.chat.participants.ManageableParticipantListDiffEvaluator
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.mvp.chat.ParticipantListPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams
import com.brivivel.android.app.ui.navigation.params.ParticipantsManagementParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener
import com.google.android.material.appbar.AppBarLayout
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

/**
 * All lifecycle work assumes the "content_params" argument is a ParticipantsManagementParams; the
 * same parsing in three methods throws IllegalStateException when it is absent.
 */
class ChatParticipantsManagerFragment : BaseAppFragmentKt(), ParametrizedFragment<ContentParams>, AppStageInjectable, ParticipantListPresenter.View {

    override fun getLayoutResource() = R.layout.fragment_participant_list

    override fun startInModalMode() = true

    override fun hideSystemToolbar() = true

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val appBar: AppBarLayout by bindView(R.id.appbar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val titleText: TextView by bindView(R.id.title_text_view)
    private val subtitleText: TextView by bindView(R.id.subtitle_text_view)
    private val headerIcon: View by bindView(R.id.avatar_image_view)
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    @Inject
    lateinit var participantsPresenter: ParticipantListPresenter

    private val participantsAdapter = ManageableParticipantListAdapter()

    private val linearLayoutManager = LinearLayoutManager(context)

    private lateinit var participantMenuHelper: ParticipantMenuHelper

    private lateinit var conversationHelper: ConversationHelper

    private val participantChooser = ParticipantChooser()

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * The chooser sees every activity result first, and super is reached only when processResult
     * returns true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (participantChooser.processResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The helper gets the first chance at the item, so the base class only sees items the
        // helper reports as unhandled.
        return participantMenuHelper.onMenuItemClick(item) || super.onContextItemSelected(item)
    }

    override fun onConversationUpdated(conversationHelper: ConversationHelper) {
        // The new helper replaces both this field and the menu helper's copy, so later menu
        // actions and the header use the same conversation state.
        this.conversationHelper = conversationHelper
        participantMenuHelper.conversationHelper = conversationHelper
        updateHeaderContent()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        participantMenuHelper.onCreateMenu(context!!, menu, activity!!.menuInflater)
    }

    override fun onParticipantsUpdated(diffEvaluator: ManageableParticipantListDiffEvaluator) {
        // The adapter's backing list is replaced with the new items before the diff is dispatched,
        // so change notifications refer to the new contents.
        participantsAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(participantsAdapter)
    }

    override fun onPause() {
        participantMenuHelper.onPause(this)
        super.onPause()
    }

    override fun onRefreshing(refreshing: Boolean) {
        val isEmpty = participantsAdapter.items.isEmpty()
        // The refresh indicator is only turned on while the list is still empty
        if (isEmpty || !refreshing) {
            swipeRefreshLayout.isRefreshing = refreshing
        }
    }

    override fun onResume() {
        super.onResume()
        participantMenuHelper.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        val params = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as ParticipantsManagementParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // Attaching again on each start lets the presenter deliver updates only while the fragment
        // is visible, matching detachView in onStop.
        participantsPresenter.attachView(this, params.conversation, params.statuses)
        // Refreshing only an empty adapter keeps an already loaded list, and its scroll position,
        // when the fragment comes back from the stopped state.
        if (participantsAdapter.items.isEmpty()) {
            participantsPresenter.refresh()
        }
        registerForContextMenu(recyclerView)
    }

    override fun onStop() {
        participantsPresenter.detachView()
        super.onStop()
    }

    override fun onUpdateParticipants() {
        // The presenter receives the adapter's current items, so it works from what is on screen
        // rather than its own copy.
        participantsPresenter.updateParticipantList(participantsAdapter.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as ParticipantsManagementParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // This must run before setupParticipantMenu and setupHeader, which read the lateinit
        // conversationHelper and would throw if it were unset.
        conversationHelper = ConversationHelper(params.conversation)
        swipeRefreshLayout.setOnRefreshListener {
            participantsPresenter.refresh()
        }
        setupParticipantMenu()
        recyclerView.layoutManager = linearLayoutManager
        // The bound reference needs participantMenuHelper, so this line has to follow
        // setupParticipantMenu.
        participantsAdapter.participantClickListener = participantMenuHelper::onShowMenu
        recyclerView.adapter = participantsAdapter
        // Reaching the scroll threshold given to LoadMoreScrollListener asks the presenter for the
        // next page.
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(20, linearLayoutManager) {
            override fun loadMore() {
                participantsPresenter.loadMore()
            }
        })
        setupHeader()
        participantChooser.onAdd = participantsPresenter::add
    }

    private fun onAddPeople() {
        // Whether adding is allowed picks between a group selection titled "add people" and a
        // single selection titled "invite people", both for the same conversation.
        val params = if (conversationHelper.isParticipantsAddingAllowed()) {
            SelectParticipantsParams
                    .conversationGroup(
                            getString(R.string.add_people),
                            conversationHelper.conversation
                    )
        } else {
            SelectParticipantsParams
                    .conversationSingle(
                            getString(R.string.invite_people),
                            conversationHelper.conversation
                    )
        }
        participantChooser.openChooser(contentSwitcher(), params)
    }

    private fun onShowParticipant(participant: ChatParticipant) {
        // Building the switcher params and switching are each wrapped in runCatching, so a failure
        // is logged and the tap does nothing instead of crashing.
        val switcherParams = runCatching {
            SwitcherParams.create(ContentTypes.BADGE, ChatParticipantParams(participant), buildActivityTransition().slideUp())
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()
        if (switcherParams != null) {
            runCatching {
                contentSwitcher().switchContent(switcherParams)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$switcherParams]")
            }
        }
    }

    private fun setupHeader() {
        headerIcon.visibility = View.GONE
        subtitleText.visibility = View.VISIBLE

        // Colors are read once from the cursor's current state, so later appearance changes do not
        // restyle this header.
        val colors = colorsCursor.state
        titleText.setTextColor(colors.text())
        subtitleText.setTextColor(colors.subtitle())
        appBar.setBackgroundColor(colors.background())
        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_arrow_back, colors.foreground())
        toolbar.setNavigationOnClickListener {
            closeFragment()
        }
        toolbar.inflateMenu(R.menu.menu_chat_participants)
        MenuTint.colorIcons(toolbar, colors.foreground())
        // Any toolbar menu item starts the add flow; the menu inflated here is only expected to
        // hold the add item.
        toolbar.setOnMenuItemClickListener {
            onAddPeople()
            return@setOnMenuItemClickListener true
        }
        // Called here so the freshly inflated add item gets its title and visibility before first
        // display.
        updateHeaderContent()
    }

    private fun setupParticipantMenu() {
        participantMenuHelper = ParticipantMenuHelper()
        participantMenuHelper.onBlock = participantsPresenter::block
        participantMenuHelper.onUnblock = participantsPresenter::unblock
        participantMenuHelper.onViewProfile = ::onShowParticipant
        participantMenuHelper.onMenuClosed = participantsAdapter::clearParticipantSelection
        participantMenuHelper.conversationHelper = conversationHelper
    }

    private fun updateHeaderContent() {
        val params = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as ParticipantsManagementParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // A blocked-user list never offers adding, whatever the conversation allows.
        val isBlockedUserList = params.statuses == ChatParticipantStatuses.blocked()
        val addParticipantsItem = toolbar.menu.findItem(R.id.add_participants)
        // Because of the short-circuit, the when block and its title changes are skipped for a
        // blocked list. Otherwise adding wins over inviting: a conversation that allows both shows
        // "add people", one that allows only invitations shows "invite people", and one that
        // allows neither hides the item.
        val addParticipantsAllowed = !isBlockedUserList
                && when {
                    conversationHelper.isParticipantsAddingAllowed() -> {
                        addParticipantsItem.setTitle(R.string.add_people)
                        true
                    }
                    conversationHelper.isPeopleInvitationAllowed() -> {
                        addParticipantsItem.setTitle(R.string.invite_people)
                        true
                    }
                    else -> false
                }
        addParticipantsItem.isVisible = addParticipantsAllowed

        val title = if (isBlockedUserList) {
            getString(R.string.blocked)
        } else {
            conversationHelper.getTitle(context!!)
        }
        titleText.text = title
        // The subtitle counts the conversation's participants from the helper, not the items
        // loaded into the adapter, so it can be larger than the list during paging.
        subtitleText.text = getString(R.string.number_of_people, conversationHelper.getParticipantsTotalCount())
    }

}
