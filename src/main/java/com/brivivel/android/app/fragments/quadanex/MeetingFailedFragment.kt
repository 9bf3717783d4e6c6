/*
 * Modal screen shown after a call to a callee fails to connect. Every setup step reads
 * MeetingFailedParams from the "content_params" argument to title the toolbar, load the callee's
 * avatar and pick the header, message and status badge for the failure reason. The presenter is
 * attached in onStart and detached in onStop, and it calls back onShowError with whether messaging
 * is enabled. That flag decides whether the bottom bar with the message button is shown. Tapping
 * the button switches content to a new conversation with the callee and then closes this screen.
 */
package com.brivivel.android.app.fragments.quadanex

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.quadanex.MeetingFailedPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.MeetingFailReason
import com.brivivel.android.app.ui.navigation.params.MeetingFailedParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.google.android.material.button.MaterialButton
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

/**
 * Each argument read throws IllegalStateException when arguments are null or lack
 * "content_params". The cast throws ClassCastException if the stored params are not
 * MeetingFailedParams.
 */
class MeetingFailedFragment :
    BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>,
    MeetingFailedPresenter.View {

    override fun getLayoutResource(): Int = R.layout.fragment_meeting_failed

    override fun hideSystemToolbar(): Boolean = true
    override fun startInModalMode(): Boolean = true

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val avatarView by bindView<ImageView>(R.id.opponent_avatar_image_view)
    private val statusContainer by bindView<View>(R.id.status_container)
    private val statusView by bindView<ImageView>(R.id.status_image_view)
    private val headerTextView by bindView<TextView>(R.id.header_text_view)
    private val messageTextView by bindView<TextView>(R.id.message_text_view)
    private val bottomBar by bindView<View>(R.id.bottom_bar)
    private val messageButton by bindView<MaterialButton>(R.id.send_message_button)

    /**
     * Read once in setupToolbar. Later color changes are not reapplied to the toolbar.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
    @Inject lateinit var presenter: MeetingFailedPresenter

    /**
     * The title is the callee's safeName, the close icon is tinted with the foreground color, and
     * the navigation click closes the fragment.
     */
    private fun setupToolbar() {
        val colors = colorsCursor.state
        // The callee comes from the content params stored in the fragment arguments
        val title = arguments?.let { args ->
            val contentParams = args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            (contentParams as MeetingFailedParams).callee.safeName
        } ?: throw IllegalStateException("Fragment arguments is empty")
        toolbar.title = title
        toolbar.setBackgroundColor(colors.background())
        toolbar.setTitleTextColor(colors.text())
        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_close, colors.foreground())
        toolbar.setNavigationOnClickListener { closeFragment() }
    }

    /**
     * Busy and Unavailable both use the notification-mark icon and tint the icon itself through
     * imageTintList. They shift the badge container by -2dp on both axes, which moves it up and
     * left.
     */
    private fun showBusy(calleeName: String) {
        headerTextView.setText(R.string.unavailable)
        messageTextView.text = getString(R.string.busy_description, calleeName)
        statusView.setImageResource(R.drawable.ic_notification_mark)
        statusView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(statusView.context, R.color.salmon))
        statusContainer.translationX = dpToPx(-2).toFloat()
        statusContainer.translationY = dpToPx(-2).toFloat()
    }

    /**
     * Picks one of two description strings by messagingEnabled, matching the bottom bar visibility
     * that onShowError sets. The handset icon's background is tinted rhino, and the badge moves
     * 4dp down and right.
     */
    private fun showNoAnswer(calleeName: String, messagingEnabled: Boolean) {
        headerTextView.setText(R.string.no_answer)
        messageTextView.text =
            if (messagingEnabled) getString(R.string.no_answer_description, calleeName)
            else getString(R.string.no_answer_no_messaging_description, calleeName)
        statusView.setImageResource(R.drawable.ic_handset_down)
        statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(statusView.context, R.color.rhino))
        statusContainer.translationX = dpToPx(4).toFloat()
        statusContainer.translationY = dpToPx(4).toFloat()
    }

    /**
     * Same layout as showNoAnswer, but with the "unavailable" header, reject strings and a salmon
     * background tint.
     */
    private fun showRejected(calleeName: String, messagingEnabled: Boolean) {
        headerTextView.setText(R.string.unavailable)
        messageTextView.text =
            if (messagingEnabled) getString(R.string.reject_description, calleeName)
            else getString(R.string.reject_no_messaging_description, calleeName)
        statusView.setImageResource(R.drawable.ic_handset_down)
        statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(statusView.context, R.color.salmon))
        statusContainer.translationX = dpToPx(4).toFloat()
        statusContainer.translationY = dpToPx(4).toFloat()
    }

    /**
     * Same icon and offset as showBusy, but tinted rhino and using the offline description.
     */
    private fun showUnavailable(calleeName: String) {
        headerTextView.setText(R.string.unavailable)
        messageTextView.text = getString(R.string.offline_description, calleeName)
        statusView.setImageResource(R.drawable.ic_notification_mark)
        statusView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(statusView.context, R.color.rhino))
        statusContainer.translationX = dpToPx(-2).toFloat()
        statusContainer.translationY = dpToPx(-2).toFloat()
    }

    /**
     * Runs in two runCatching stages: first build the switcher params, then switch. A failure in
     * either stage is logged and swallowed, so the click handler's closeFragment still runs. The
     * analytics event is logged before the arguments are read, so it is recorded even when
     * building the params fails.
     */
    private fun startPrivateConversation() {
        runCatching {
            Logbook.logChatComposePrivateMessage()
            val participant = arguments?.let { args ->
                val contentParams = args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
                ChatParticipant.Producer.from((contentParams as MeetingFailedParams).callee)
            } ?: throw IllegalStateException("Fragment arguments is empty")
            SwitcherParams.Producer.create(
                ContentTypes.CREATE_CONVERSATION,
                CreateConversationParams(listOf(participant))
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching {
                contentSwitcher().switchContent(switcherParams)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$switcherParams]")
            }
        }
    }

    /**
     * presenter and colorsCursor are lateinit. Injection must have happened before setupToolbar or
     * onStart touches them, or an UninitializedPropertyAccessException is thrown.
     */
    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * The trailing Unit keeps the let result non-null, so the elvis throw fires only when
     * arguments itself is null. The bottom bar is shown or hidden before the reason-specific text
     * is chosen. NoAnswer and Rejected receive the same flag to pick their wording.
     */
    override fun onShowError(messagingEnabled: Boolean) {
        arguments?.let { args ->
            val contentParams = args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            val params = contentParams as MeetingFailedParams
            bottomBar.visibility = if (messagingEnabled) View.VISIBLE else View.GONE
            when (params.reason) {
                MeetingFailReason.NoAnswer -> showNoAnswer(params.callee.safeName, messagingEnabled)
                MeetingFailReason.Busy -> showBusy(params.callee.safeName)
                MeetingFailReason.Unavailable -> showUnavailable(params.callee.safeName)
                MeetingFailReason.Rejected -> showRejected(params.callee.safeName, messagingEnabled)
            }
            Unit
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    /**
     * The presenter is detached before super.onStop, mirroring attachment after super.onStart.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // startPrivateConversation logs its own errors, so the fragment closes whether or not the
        // switch succeeded.
        messageButton.setOnClickListener {
            startPrivateConversation()
            closeFragment()
        }
        // Unit is the let result here for the same reason as in onShowError: the throw is reached
        // only for null arguments.
        arguments?.let { args ->
            val contentParams = args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            val params = contentParams as MeetingFailedParams
            AvatarLoader.with(context)
                .forItem(params.callee)
                .resizeDimen(R.dimen.icon_extra_large_size)
                .into(avatarView)
            Unit
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }
}
