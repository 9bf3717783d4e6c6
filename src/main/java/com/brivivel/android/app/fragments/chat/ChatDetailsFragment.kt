/*
 * Shows a conversation's details screen: a collapsing header with the conversation icon, title and
 * event or purpose, and a list of mute, leave and participant rows. The conversation comes from
 * the fragment arguments and is replaced whenever the presenter calls onConversationLoaded. The
 * presenter is attached with that conversation in onStart and detached in onStop; it drives the
 * screen through the View callbacks. Taps and menus feed actions back to the presenter or open
 * other screens through contentSwitcher(), where failures to build or switch are logged rather
 * than thrown.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionSet

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.details.ChatDetailsAdapter
import com.brivivel.android.app.adapters.chat.details.ChatDetailsDiffEvaluator
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.BlockedParticipantsItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.LeaveItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.MuteItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.ParticipantItem
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem.ParticipantsFooterItem
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.settings.EditAvatarHelper
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.ui.navigation.params.ParticipantsManagementParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.CollapsibleFrame
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout
import com.brivivel.android.app.widget.behavior.helpers.ChatDetailsCollapseHelper
import com.brivivel.android.app.widget.behavior.transitions.TextResizeTransition
import com.brivivel.android.app.widget.behavior.transitions.ToolbarBackgroundTransition
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.brivivel.android.app.widget.decorators.DividerItemDecoration.DividerTolerance
import com.brivivel.android.app.widget.decorators.DividerItemDecoration.Edge
import com.brivivel.android.app.widget.image.RoundedForegroundImageView
import com.google.android.material.appbar.AppBarLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.yheriatovych.reductor.Cursor

import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Slide

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements ChatDetailsPresenter.View, so the presenter pushes header and list changes here.
 * ParticipantMenuHelper, ParticipantChooser and EditAvatarHelper handle menus, participant picking
 * and avatar edits, with callbacks wired in onViewCreated.
 */
class ChatDetailsFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams>,
        AppStageInjectable,
        ChatDetailsPresenter.View {

    /**
     * Injected through injectMembers; it must be set before onViewCreated, because the setup
     * methods take bound references such as presenter::block.
     */
    @set:Inject
    lateinit var presenter: ChatDetailsPresenter

    /**
     * Only its current state is read, once, in setupHeader, so later colour changes are not
     * applied to an open screen.
     */
    @set:Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val appBar by bindView<AppBarLayout>(R.id.appbar)
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val collapsingToolbarLayout by bindView<CustomCollapsingToolbarLayout>(R.id.collapsing_toolbar)
    private val titleText by bindView<TextView>(R.id.title_text_view)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

    private val headerView by bindView<CollapsibleFrame>(R.id.header_view)
    private val headerIcon by bindView<RoundedForegroundImageView>(R.id.avatar_image_view)
    private val headerText by bindView<TextView>(R.id.group_name)
    private val headerEventIcon by bindView<RoundedImageView>(R.id.event_icon)
    private val headerEventText by bindView<TextView>(R.id.event_name)

    private val dividerDrawable by bindDrawable(R.drawable.default_divider)

    /**
     * Created with the fragment. Its onAdd and onCreate callbacks are assigned in
     * setupParticipantMenu, and it receives chooser results in onActivityResult.
     */
    private val participantChooser = ParticipantChooser()
    private val detailsAdapter = ChatDetailsAdapter()
    private val editAvatarHelper = EditAvatarHelper()

    /**
     * All three lateinit fields are first set in onViewCreated. conversationHelper is replaced
     * again on every onConversationLoaded.
     */
    private lateinit var participantMenuHelper: ParticipantMenuHelper
    private lateinit var collapseHelper: ChatDetailsCollapseHelper
    private lateinit var conversationHelper: ConversationHelper

    @LayoutRes
    override fun getLayoutResource(): Int = R.layout.fragment_chat_details

    override fun startInModalMode(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Registers a listener on the shared-element transition. On each run it switches the title
     * crossfade and shows the edit item only on a forward transition where editing is allowed. The
     * isAdded check stops it from touching lateinit helpers or the toolbar once the fragment is no
     * longer added.
     */
    override fun setSharedElementEnterTransition(transition: Any?) {
        super.setSharedElementEnterTransition(transition)
        (transition as? Transition)?.let { it ->
            ChatDetailsCollapseHelper.setTransitionListener(it) { isForwardTransition ->
                if (isAdded) {
                    collapseHelper.enableTitleCrossfade(isForwardTransition)
                    findMenuItem(toolbar, R.id.edit)?.run {
                        isVisible = isForwardTransition
                                && conversationHelper.isConversationEditingAllowed()
                    }
                }
            }
        }
    }

    override fun hideSystemToolbar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These names must match the ones used in backToChatTransition and by the screen that
        // opens this one, so the shared elements can be paired.
        appBar.transitionName = getString(R.string.shared_appbar)
        recyclerView.transitionName = getString(R.string.shared_list)
        toolbar.transitionName = getString(R.string.shared_toolbar)
        titleText.transitionName = getString(R.string.shared_title)
        headerView.transitionName = getString(R.string.shared_header)

        // Throws IllegalStateException when there are no arguments or no "content_params" entry. A
        // ContentParams that is not a ConversationParams fails the cast instead.
        conversationHelper = arguments?.run {
            val params = getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            ConversationHelper((params as ConversationParams).conversation)
        } ?: throw IllegalStateException("Fragment arguments is empty")

        // Order matters: the menu helper copies conversationHelper and must exist before
        // setupRecyclerView takes participantMenuHelper::onShowMenu. A bound reference reads the
        // lateinit field at once. setupHeader then needs conversationHelper for
        // updateHeaderContent.
        setupParticipantMenu()
        setupRecyclerView()
        setupHeader()
    }

    private fun setupParticipantMenu() {
        participantMenuHelper = ParticipantMenuHelper().apply {
            onBlock = presenter::block
            onUnblock = presenter::unblock
            onViewProfile = this@ChatDetailsFragment::onShowParticipant
            // Clears the list's participant highlight when the context menu closes.
            onMenuClosed = detailsAdapter::clearParticipantSelection
            conversationHelper = this@ChatDetailsFragment.conversationHelper
        }

        participantChooser.onAdd = presenter::add
        participantChooser.onCreate = this@ChatDetailsFragment::onCreateNewConversation
    }

    private fun setupRecyclerView() {
        detailsAdapter.apply {
            muteClickListener = presenter::switchMute
            leaveClickListener = this@ChatDetailsFragment::onLeaveConversation
            // A participant tap only asks the helper to open the menu. The menu itself is built in
            // onCreateContextMenu, because the recycler view is registered for context menus in
            // onStart.
            participantClickListener = participantMenuHelper::onShowMenu
            seeAllClickListener = this@ChatDetailsFragment::onShowJoinedParticipants
            seeBlockedClickListener = this@ChatDetailsFragment::onShowBlockedParticipants
            addParticipantClickListener = this@ChatDetailsFragment::onAddParticipants
            invitePeopleClickListener = this@ChatDetailsFragment::onInvitePeople
        }

        recyclerView.adapter = detailsAdapter

        // Chooses divider edges by item type. A mute row gets a bottom divider, leave gets both,
        // the blocked row gets a top one, and every other row gets none.
        recyclerView.addItemDecoration(DividerItemDecoration(dividerDrawable,
                DividerTolerance { position, _ ->
                    when (detailsAdapter.items[position]) {
                        is MuteItem -> Edge.BOTTOM
                        is LeaveItem -> Edge.BOTH
                        is BlockedParticipantsItem -> Edge.TOP
                        else -> Edge.NOTHING
                    }
                }))

        // Adds 8dp of spacing for a mute row and for the last participant in a run that is
        // followed by another item. For example, with [Mute, Participant, Participant, Footer],
        // positions 0 and 2 match while 1 and 3 do not. A participant at the very end has no next
        // item, so it does not match.
        recyclerView.addItemDecoration(BetweenItemsDecoration(dpToPx(8),
                BetweenItemsDecoration.DividerTolerance { position ->
                    val currentItems = detailsAdapter.items
                    val currentItem = currentItems[position]
                    if (currentItem is MuteItem) return@DividerTolerance true
                    if (currentItem !is ParticipantItem) return@DividerTolerance false
                    val hasNext = currentItems.size > position + 1
                    hasNext && currentItems[position + 1] !is ParticipantItem
                }))

        // Adds a separate 16dp gap wherever a participants footer row sits.
        recyclerView.addItemDecoration(BetweenItemsDecoration(dpToPx(16),
                BetweenItemsDecoration.DividerTolerance { position ->
                    detailsAdapter.items[position] is ParticipantsFooterItem
                }))
    }

    private fun setupHeader() {
        editAvatarHelper.apply {
            // Removing the avatar sends null to the presenter, and picking one sends the new
            // image. Both go through updateIcon.
            setOnAvatarRemovedAction { presenter.updateIcon(null) }
            setOnAvatarUpdatedAction { presenter.updateIcon(it) }
        }

        val colors = colorsCursor.state

        colors.run {
            titleText.setTextColor(text())
            headerText.setTextColor(text())
            headerEventText.setTextColor(subtitle())

            appBar.setBackgroundColor(background())
            collapsingToolbarLayout.setContentScrimColor(background())
        }

        toolbar.run {
            navigationIcon = Utils.tintedDrawable(context,
                    R.drawable.ic_arrow_back,
                    colors.foreground())
            setTitleTextColor(colors.text())
            setNavigationOnClickListener { closeFragment() }

            // The menu must be inflated before updateHeaderContent runs, because that method looks
            // up the edit item to set its visibility.
            inflateMenu(R.menu.menu_chat_details)
            MenuTint.colorIcons(this, colors.foreground())
            setOnMenuItemClickListener { item ->
                onEditItemSelected(item)
                true
            }
        }

        // The title crossfade starts enabled only when no shared-element enter transition was set.
        // Otherwise the transition listener toggles it.
        collapseHelper = ChatDetailsCollapseHelper(collapsingToolbarLayout).also { helper ->
            helper.enableTitleCrossfade(sharedElementEnterTransition == null)
        }

        updateHeaderContent()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here and detaching in onStop means presenter callbacks only arrive while the
        // fragment is started.
        presenter.attachView(this, conversationHelper.conversation)
        editAvatarHelper.attach(this)
        registerForContextMenu(recyclerView)
    }

    override fun onStop() {
        editAvatarHelper.detach()
        presenter.detachView()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        participantMenuHelper.onResume(this)
    }

    override fun onPause() {
        // The menu helper is paused before super.onPause and resumed after super.onResume,
        // mirroring the attach and detach order used in onStart and onStop.
        participantMenuHelper.onPause(this)
        super.onPause()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // Every context menu on this screen is built by the participant menu helper, whatever view
        // triggered it.
        participantMenuHelper.onCreateMenu(requireContext(), menu, requireActivity().menuInflater)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The helper gets the first chance at the item. super is used only when the helper returns
        // false.
        return participantMenuHelper.onMenuItemClick(item) || super.onContextItemSelected(item)
    }

    /**
     * The title comparison runs before updateHeaderContent rewrites headerText, so it can tell
     * whether the title changed. The collapse helper's text translations are reset only in that
     * case.
     */
    override fun onConversationLoaded(conversationHelper: ConversationHelper) {
        this.conversationHelper = conversationHelper
        val isTitleChanged = headerText.text != getTitle(requireContext())
        updateHeaderContent()
        if (isTitleChanged) collapseHelper.resetTextTranslations()
        participantMenuHelper.conversationHelper = conversationHelper
    }

    /**
     * The adapter's backing list is swapped without a refresh first. applyDiff then issues the
     * change notifications, so rebinding reads the new items.
     */
    override fun onChatDetailsUpdated(diffEvaluator: ChatDetailsDiffEvaluator) {
        detailsAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(detailsAdapter)
    }

    override fun onUpdateChatDetails() {
        // Hands the list currently shown back to the presenter so it can build the next diff from
        // it.
        presenter.updateChatDetailsList(detailsAdapter.items)
    }

    override fun onConversationEditError() {
        Utils.showAlert(context, "Unable to edit conversation")
    }

    /**
     * Closes the whole hosting activity rather than switching content.
     */
    override fun onConversationLeft() {
        requireActivity().finish()
    }

    override fun onMessagingDisabledByEventOrganizer() {
        MaterialDialog.Builder(requireContext()).showMessagingDisabledByOrganizer()
    }

    override fun onMessagingDisabledByUser(enableAction: () -> Unit) {
        MaterialDialog.Builder(requireContext()).showMessagingDisabled(enableAction)
    }

    private fun updateHeaderContent() {
        // Edit stays visible only while conversationHelper allows editing, and this is
        // re-evaluated on each header refresh.
        findMenuItem(toolbar, R.id.edit).setVisible(conversationHelper.isConversationEditingAllowed())

        // The placeholder and error images both come from the helper, so a missing or failed icon
        // shows the same fallback.
        PicassoProvider.get().loadSafe(conversationHelper.getConversationIconUrl()).apply {
            placeholder(conversationHelper.getConversationIconPlaceholder(requireContext(), 0))
            error(conversationHelper.getConversationIconPlaceholder(requireContext(), 0))
            fit()
            into(headerIcon, null)
        }.run {
            // The delete option is offered only when the conversation has an icon URL.
            editAvatarHelper.setShowDeleteOption(conversationHelper.getConversationIconUrl() != null)

            // Only a non-blank picture opens the preview
            headerIcon.setOnClickListener {
                // The picture is read from the conversation at click time, so it reflects the
                // latest onConversationLoaded rather than the one present when the listener was
                // set.
                conversationHelper.conversation.description.picture
                        ?.takeIf { image ->
                            image.isNotBlank()
                        }?.let { image ->
                            showConversationAvatar(image)
                        }
            }
        }

        val conversationTitle = conversationHelper.getTitle(requireContext())

        titleText.text = conversationTitle
        headerText.text = conversationTitle

        // Public conversations hide the event icon and show their purpose. All others show the
        // name and icon of the event they were created at.
        if (conversationHelper.isPublicConversation()) {
            headerEventIcon.visibility = View.GONE
            headerEventText.text = conversationHelper.getPurpose()
        } else {
            headerEventIcon.visibility = View.VISIBLE
            headerEventText.text = conversationHelper.createdAtEvent().name
            PicassoProvider.get().loadSafe(conversationHelper.createdAtEvent().icon)
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .fit()
                    .into(headerEventIcon, null)
        }
    }

    /**
     * Builds the transition used when going back to the chat. The list slides and fades in over
     * 300ms. Which shared elements are used depends on whether the header is collapsed.
     */
    private fun FragmentTransitionParams.Builder.backToChatTransition(): FragmentTransitionParams {
        val changeTransform = ChangeTransform().apply {
            // reparent is set to false on the ChangeTransform shared by both branches.
            reparent = false
        }
        enterTransition(TransitionSet().apply {
            addTransition(Slide())
            addTransition(Fade(Fade.IN))
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            addTarget(getString(R.string.shared_list))
            setDuration(300)
        })
        // When collapsed, only the title is shared. When expanded, the app bar, title and toolbar
        // are shared, and ToolbarBackgroundTransition animates the bar background.
        if (collapseHelper.isCollapsed) {
            sharedElementEnterTransition(TransitionSet().apply {
                addTransition(TextResizeTransition())
                addTransition(changeTransform)
                addTransition(ChangeBounds())
                setDuration(300)
            })
            addSharedElement(titleText, getString(R.string.shared_title))
        } else {
            sharedElementEnterTransition(TransitionSet().apply {
                addTransition(changeTransform)
                addTransition(TextResizeTransition())
                addTransition(ChangeBounds())
                addTransition(ToolbarBackgroundTransition())
                setDuration(300)
            })
            addSharedElement(appBar, getString(R.string.shared_appbar))
            addSharedElement(titleText, getString(R.string.shared_title))
            addSharedElement(toolbar, getString(R.string.shared_toolbar))
        }
        return build()
    }

    /**
     * Switches content back to the conversation instead of popping a back stack. If building the
     * params fails, the error is logged and nothing happens, so the fragment stays on screen.
     */
    override fun closeFragment() {
        runCatching {
            SwitcherParams.create(ContentTypes.CONVERSATION,
                    ConversationParams(conversationHelper.conversation),
                    FragmentTransitionParams.Builder().backToChatTransition())
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    private fun onCreateNewConversation(newParticipants: List<ChatParticipant>) {
        runCatching {
            // The activity is finished before the create-conversation params are built and
            // switched to. Any exception in this block is logged and ends the attempt without
            // switching.
            requireActivity().finish()
            SwitcherParams.create(ContentTypes.CREATE_CONVERSATION,
                    CreateConversationParams(newParticipants, conversationHelper.conversation))
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    /**
     * Items other than edit_title and edit_photo are ignored. The toolbar listener still returns
     * true for every item.
     */
    private fun onEditItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.edit_title -> onEditTitle()
            R.id.edit_photo -> editAvatarHelper.showAvatarActions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Re-attaches the avatar helper before it reads the result, since onStop detaches it. The
        // avatar helper, then the participant chooser, then super each get the result, and the
        // first that consumes it stops the chain.
        editAvatarHelper.attach(this)
        if (editAvatarHelper.handleImagePickResult(requestCode, resultCode, data)) return
        if (participantChooser.processResult(requestCode, resultCode, data)) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the full-screen preview with the header icon as the transition's shared view. A
     * malformed URL surfaces only as a logged failure.
     */
    private fun showConversationAvatar(avatarUrl: String) {
        runCatching {
            SwitcherParams(ContentTypes.IMAGE_PREVIEW,
                    ImagePreviewParams(Uri.parse(avatarUrl)),
                    buildActivityTransition().imagePreview(headerIcon))
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    /**
     * Always consumes back and routes it through closeFragment, so the chat-return transition is
     * used.
     */
    override fun onBackPressed(): Boolean {
        closeFragment()
        return true
    }

    private fun findMenuItem(toolbar: Toolbar, @IdRes id: Int) = toolbar.menu.findItem(id)

    /**
     * The input is prefilled with the current title, and the false argument disallows empty input.
     * The returned EditText, recoloured after show(), is not used by onEditItemSelected.
     */
    private fun onEditTitle(): EditText? {
        val conversation = conversationHelper.conversation
        return MaterialDialog.Builder(requireContext())
                .title(R.string.change_group_name)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(getString(R.string.enter_new_group_name),
                        conversation.description.title,
                        false) { _, input ->
                    presenter.updateTitle(input)
                }
                .show()
                .inputEditText
                ?.apply {
                    setTextColor(ContextCompat.getColor(
                            requireContext(), R.color.darth_vader))
                    setHintTextColor(ContextCompat.getColor(
                            requireContext(), R.color.default_text_hint))
                }
    }

    /**
     * Public conversations get only a body text. Other conversations also get a title. Confirming
     * calls presenter.leaveConversation; this screen closes through onConversationLeft.
     */
    private fun onLeaveConversation() {
        MaterialDialog.Builder(requireContext()).apply {
            if (conversationHelper.isPublicConversation()) {
                content(R.string.leave_channel_confirmation_text)
            } else {
                title(R.string.leave_conversation_question)
                content(R.string.leave_conversation_confirmation_text)
            }
            positiveText(R.string.leave)
            negativeText(android.R.string.cancel)
            positiveColorRes(R.color.salmon)
            onPositive { _, _ ->
                presenter.leaveConversation()
            }
        }.show()
    }

    /**
     * The analytics event is logged inside runCatching, before the params are built, so it is
     * recorded even if the switch later fails.
     */
    private fun onShowParticipant(participant: ChatParticipant) {
        runCatching {
            Logbook.logChatViewParticipantDetails("group_chat_details")
            SwitcherParams.create(ContentTypes.BADGE,
                    ChatParticipantParams(participant, true),
                    buildActivityTransition().slideUp())
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }

    /**
     * When adding is disabled, nothing opens here; the presenter is asked to check messaging
     * permissions instead.
     */
    private fun onAddParticipants(enabled: Boolean) {
        if (enabled) {
            participantChooser.openChooser(contentSwitcher(), SelectParticipantsParams.conversationGroup(
                    getString(R.string.add_people), conversationHelper.conversation))
        } else {
            presenter.checkMessagingPermissions()
        }
    }

    private fun onInvitePeople(enabled: Boolean) {
        // takeIf on the fragment yields null when enabled is false, so the helper is null and the
        // invitation-disabled dialog is shown instead of the chooser.
        val helper: ConversationHelper? = takeIf { enabled }?.conversationHelper

        if (helper != null) {
            participantChooser.openChooser(contentSwitcher(), SelectParticipantsParams.conversationSingle(
                    getString(R.string.invite_people), helper.conversation))
        } else {
            MaterialDialog.Builder(requireContext()).showInvitationDisabled()
        }
    }

    private fun onShowJoinedParticipants() {
        onShowParticipantList(ChatParticipantStatuses.joined())
    }

    private fun onShowBlockedParticipants() {
        onShowParticipantList(ChatParticipantStatuses.blocked())
    }

    /**
     * Joined and blocked lists share this path and differ only in the statuses passed to the
     * management screen.
     */
    private fun onShowParticipantList(statuses: ChatParticipantStatuses) {
        runCatching {
            SwitcherParams.create(ContentTypes.MANAGE_CHAT_PARTICIPANTS,
                    ParticipantsManagementParams(conversationHelper.conversation, statuses))
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { Timber.e(it, "Failed to switch to [$params]") }
                }
    }
}
