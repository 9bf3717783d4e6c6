/*
 * Shows a modal screen that prepares a new direct or group conversation from its navigation
 * arguments and then opens it. onViewCreated hides the chat area, styles the toolbar and fills it
 * with the partner or group summary, attaches the presenter and calls checkPermissions. The
 * presenter answers through onMessagingStateReceived: enabled states go on to createConversation,
 * whose result comes back as onConversationCreated or onConversationCreationError, and disabled
 * states show a blocking dialog. Success switches content to the new conversation. Errors and
 * refusals fall back to the conversation the request came from, or close the screen.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter
import com.brivivel.android.app.mvp.chat.MessagingState
import com.brivivel.android.app.mvp.chat.MessagingState.MESSAGING_DIRECT_ENABLED
import com.brivivel.android.app.mvp.chat.MessagingState.MESSAGING_DISABLED_BY_EVENT_ORGANIZER
import com.brivivel.android.app.mvp.chat.MessagingState.MESSAGING_DISABLED_BY_USER
import com.brivivel.android.app.mvp.chat.MessagingState.MESSAGING_ENABLED_EVENT_LEVEL
import com.brivivel.android.app.mvp.chat.MessagingState.MESSAGING_GROUP_ENABLED
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.forDirect
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.makeramen.roundedimageview.RoundedImageView
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import timber.log.Timber

class CreateConversationFragment(
) : BaseAppFragmentKt(),
        AppStageInjectable,
        ParametrizedFragment<ContentParams>,
        ConversationCreatePresenter.View {

    /**
     * Read once in setupToolbar for toolbar, title and subtitle colours.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
    /**
     * Its current state is passed in when the direct participant's company and position are
     * formatted.
     */
    @Inject lateinit var settingsCursor: Cursor<HubSettings>
    /**
     * Attached in onViewCreated and detached in onDestroyView, so callbacks only arrive while the
     * view exists.
     */
    @Inject lateinit var presenter: ConversationCreatePresenter

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val title: TextView by bindView(R.id.title_text_view)
    private val subtitle: TextView by bindView(R.id.subtitle_text_view)
    private val avatar: RoundedImageView by bindView(R.id.avatar_image_view)
    private val chatContainer: View by bindView(R.id.chat_container)
    private val progressView: MaterialProgressView by bindView(R.id.progress_wheel)

    override fun getLayoutResource(): Int = R.layout.fragment_chat

    override fun hideSystemToolbar(): Boolean = true

    override fun startInModalMode(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This screen never shows messages itself; a successful creation switches to the
        // conversation screen instead.
        chatContainer.visibility = View.INVISIBLE

        setupToolbar()
        updateToolbarContent()

        // Attach first, because the presenter reports the result of checkPermissions through this
        // view's callbacks.
        presenter.attachView(this)
        presenter.checkPermissions()
    }

    override fun onDestroyView() {
        // Detach before the base teardown so the presenter stops calling into views that are being
        // released.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onConversationCreated(conversation: Conversation) {
        openChat(conversation)
    }

    override fun onConversationCreationError() {
        // The alert has no title; closing it takes the same fallback as refusing in the dialogs
        // below.
        Utils.showAlert(activity, null, getString(R.string.can_not_create_conversation)) { onErrorDialogClosed() }
    }

    override fun onMessagingStateReceived(state: MessagingState) {
        when (state) {
            // Only these three states lead to creation; any state not listed leaves the screen
            // showing just the header.
            MESSAGING_DIRECT_ENABLED,
            MESSAGING_GROUP_ENABLED,
            MESSAGING_ENABLED_EVENT_LEVEL -> presenter.createConversation(createConversationParams)

            MESSAGING_DISABLED_BY_USER -> {
                // context!! throws if the fragment is detached when the state arrives.
                MaterialDialog.Builder(context!!)
                        .title(R.string.enable_messaging_dialog_title)
                        .content(R.string.enable_messaging_dialog_content)
                        .positiveText(R.string.enable)
                        .onPositive { _, _ -> presenter.enableMessaging() }
                        .negativeText(android.R.string.cancel)
                        .onNegative { _, _ -> onErrorDialogClosed() }
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show()
            }
            // The dialog is not cancelable, and onAny fires for every button, so each way out of
            // it goes through the fallback.
            MESSAGING_DISABLED_BY_EVENT_ORGANIZER -> {
                MaterialDialog.Builder(context!!)
                        .title(R.string.conversations_list_disabled)
                        .content(R.string.conversations_list_disabled_by_organizer_message)
                        .negativeText(R.string.close)
                        .onAny { _, _ -> onErrorDialogClosed() }
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show()
            }
            else -> Unit
        }
    }

    override fun onShowProgress(show: Boolean) {
        if (show) {
            progressView.show()
        } else {
            progressView.hide()
        }
    }

    private fun setupToolbar() {
        // Colours are taken from the cursor's state at this moment; later colour changes are not
        // applied here.
        val colors = colorsCursor.state

        toolbar.apply {
            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colors.foreground())
            setNavigationOnClickListener { closeFragment() }
            setBackgroundColor(colors.background())
        }

        baseActivity.setSupportActionBar(toolbar)

        title.apply {
            setTextColor(colors.text())
            setCompoundDrawables(null, null, null, null)
        }

        subtitle.setTextColor(colors.subtitle())

        avatar.visibility = View.VISIBLE
    }

    private fun updateToolbarContent() {
        // participants[0] is read before the takeIf check, so the list needs at least one entry
        // even when a group is being created.
        val directParticipant = createConversationParams.participants[0].takeIf { createConversationParams.forDirect() }
        if (directParticipant != null) {
            Utils.setValueOrHide(directParticipant.name, title)

            Utils.getAttendeeCompanyPosition(activity, directParticipant.company, directParticipant.position, settingsCursor.state)
                    .let { Utils.setValueOrHide(it, subtitle) }

            AvatarLoader.with(context)
                    .forItem(directParticipant)
                    .resize(40.dpToPx())
                    .into(avatar)
        } else {
            // Counts the new participants plus the source conversation's participantsCount, or
            // plus 1 without a source; for example 3 new plus a source of 4 gives 7, and 3 without
            // a source gives 4.
            val participants = createConversationParams.participants.size + (createConversationParams.fromConversation?.participantsCount ?: 1)

            avatar.setImageResource(R.drawable.ic_group_conversation)
            title.setText(R.string.group)
            Utils.setValueOrHide(getString(R.string.number_of_people, participants), subtitle)
        }
    }

    private fun openChat(conversation: Conversation) {
        // Each step is wrapped in runCatching: if building the switcher params fails, no switch is
        // tried, and if the switch fails it is only logged, so this screen stays open and nothing
        // is thrown to the caller.
        runCatching {
            SwitcherParams.Producer.create(ContentTypes.CONVERSATION, ConversationParams(conversation), FragmentTransitionParams.Builder().build())
        }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { switcherParams ->
                    runCatching { contentSwitcher().switchContent(switcherParams) }
                            .onFailure { Timber.e(it, "Failed to switch to [$switcherParams]") }
                }
    }

    private fun onErrorDialogClosed() {
        // Reopen the conversation this request came from when there is one; otherwise close this
        // screen.
        createConversationParams.fromConversation
                ?.let { openChat(it) }
                ?: closeFragment()
    }

    /**
     * Re-read from arguments on every access. Missing arguments and a missing "content_params"
     * entry throw different IllegalStateExceptions, and a ContentParams of another type fails the
     * cast.
     */
    private val createConversationParams: CreateConversationParams
        get() = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as CreateConversationParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
}
