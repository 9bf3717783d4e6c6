/*
 * Full-screen video call screen for a single callee, driven by the presenter through its View
 * callbacks: waiting, reconnecting, in call, failed, countdown, and camera, microphone and speaker
 * state. The state callbacks funnel into transitionToUIState, which records currentCallUIState,
 * collapses the bottom sheet, sets the video view modes and moves the MotionLayout. The bottom
 * sheet holds tabbed pages in portrait only. As it slides, it drives view alpha and MotionLayout
 * progress, and when expanded during a call it swaps the large opponent view for the small one. A
 * window insets listener sizes and pads the sheet and shifts margins. Camera enabling goes through
 * Dexter and, on permanent denial, through the permission explanation screen. initViews runs in
 * onActivityCreated and must precede any other use of the lateinit controlsManager,
 * presenterViewHelper and bottomSheetBehavior.
 */
package com.brivivel.android.app.fragments.quadanex

import app.ui.navigation.options.buildActivityTransition
import android.view.View
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.quadanex.MeetingBottomSheetInfoAdapter
import com.brivivel.android.app.adapters.quadanex.MeetingBottomSheetInfoAdapter.Pages
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.quadanex.pages.ChildBottomSheetPageCollapsedListener
import com.brivivel.android.app.fragments.schedule.stream.ControlsAppearance
import com.brivivel.android.app.mvp.quadanex.MeetingPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.MeetingFailReason
import com.brivivel.android.app.ui.navigation.params.MeetingFailedParams
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.utils.permissions.hasPermission
import com.brivivel.android.app.widget.TintedTextView
import com.brivivel.lanvozo.LanvoZoUser
import com.brivivel.lanvozo.view.LabelPosition
import com.brivivel.lanvozo.view.MyVideoView
import com.brivivel.lanvozo.view.PresenterView
import com.brivivel.lanvozo.view.SharedVideoView
import com.brivivel.lanvozo.view.VideoViewMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import kotlin.math.pow
import timber.log.Timber

/**
 * Both helpers are visible across the module and set the visibility of each view passed in.
 * Calling them with no views does nothing.
 */
internal fun makeGone(vararg views: View) = views.forEach { it.visibility = View.GONE }
internal fun makeVisible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

class MeetingFragment :
    BaseAppFragmentKt(),
    AppStageInjectable,
    ParametrizedFragment<ContentParams>,
    MeetingPresenter.View,
    MultiplePermissionsListener {

    /**
     * Created in initViews and destroyed in onDestroyView.
     */
    private lateinit var controlsManager: CallControlsManager
    private lateinit var presenterViewHelper: CallPresenterViewHelper
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Assigned only by initViewPager, which runs only in portrait, so it stays null in landscape.
     */
    private var bottomSheetViewPagerAdapter: MeetingBottomSheetInfoAdapter? = null

    @Inject
    lateinit var presenter: MeetingPresenter

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    /**
     * The same list instance is handed to the adapter in initViewPager. onBottomSheetCollapsed
     * notifies every entry in it.
     */
    private val childBottomSheetPageCollapsedListeners =
        mutableListOf<ChildBottomSheetPageCollapsedListener>()

    /**
     * Starts as WAITING_FOR_RESPONSE and is changed only by transitionToUIState. The bottom sheet
     * handlers and the leave click read it to decide whether to swap views or show the leave
     * dialog.
     */
    private var currentCallUIState: CallUIState = CallUIState.WAITING_FOR_RESPONSE

    /**
     * Avatar background created in initViews. It is started while waiting or reconnecting and
     * stopped in onInCall and onStop. Its callback is registered in onStart and removed in onStop.
     */
    private var animatedCallDrawable: AnimatedVectorDrawableCompat? = null

    private val callingAnimationCallback = CallingAnimationCallback()

    private val meetingRootLayout: CoordinatorLayout by bindView(R.id.meeting_root_coordinator_layout)

    private val motionLayout: MotionLayout by bindView(R.id.motion_layout)

    private val myVideoView: MyVideoView by bindView(R.id.my_video_view)

    private val opponentVideoView: PresenterView by bindView(R.id.opponent_video_view)

    private val opponentSmallVideoView: PresenterView by bindView(R.id.opponent_small_video_view)

    private val sharedVideoView: SharedVideoView by bindView(R.id.shared_video_view)

    private val meetingControlsView: View by bindView(R.id.controls_view)

    private val meetingToolbar: View by bindView(R.id.meeting_toolbar)

    private val meetingButtonLeave: View by bindView(R.id.meeting_button_leave)

    private val waitingCallView: View by bindView(R.id.initial_call_view)

    private val statusView: TextView by bindView(R.id.status_text)

    private val opponentNameView: TextView by bindView(R.id.opponent_name_text)

    private val avatarView: ImageView by bindView(R.id.opponent_avatar_image_view)

    private val avatarLayout: FrameLayout by bindView(R.id.opponent_avatar_layout)

    private val stopCallingButton: FloatingActionButton by bindView(R.id.handset_down_button)

    private val timerView: TintedTextView by bindView(R.id.meeting_timer_view)

    private val bottomSheetLayout: LinearLayout by bindView(R.id.meeting_bottom_sheet)

    private val bottomSheetTabLayout: TabLayout by bindView(R.id.meeting_bottom_sheet_tabs)

    private val bottomSheetViewPager: ViewPager2 by bindView(R.id.meeting_bottom_sheet_view_pager)

    private val bottomSheetTopIconContainer: FrameLayout by bindView(R.id.meeting_bottom_sheet_top_icon_container)

    /**
     * Looked up afresh on every access from the chat tab's custom view. It is null when that tab
     * or its custom view does not exist, for example in landscape, where initTabLayout is skipped.
     */
    private val badgeTextView: TextView?
        get() {
            val badgePosition = Pages.CHAT.position
            val active = bottomSheetTabLayout.getTabAt(badgePosition)
            return active?.customView?.findViewById(R.id.meeting_chat_tab_badge)
        }

    override fun getLayoutResource() = R.layout.fragment_meeting

    override fun startInFullscreenMode() = true

    override fun injectMembers(component: AppStageComponent) = component.inject(this)

    /**
     * Order matters. initViews creates bottomSheetBehavior, which the insets listener reads, so
     * the listener is installed only after initViews.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFullscreen()
        initViews()

        meetingRootLayout.setOnApplyWindowInsetsListener { _, insets ->
            if (bottomSheetBehavior.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
                bottomSheetBehavior.peekHeight =
                    BOTTOM_SHEET_PEEK_HEIGHT + maxOf(
                        insets.systemWindowInsetBottom, insets.stableInsetBottom
                    )

                if (!isLandscape()) {
                    /** We need to make sure that meetingToolbar wont be behind BottomSheet */

                    meetingToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_small) +
                            if (bottomSheetBehavior.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
                                BottomSheetBehavior.PEEK_HEIGHT_AUTO
                            } else {
                                bottomSheetBehavior.peekHeight
                            }
                    }
                }

                // Changes the in_call constraint set so the timer's top margin is margin_tiny plus
                // the larger of the system and stable top insets. This keeps the timer below the
                // status bar.
                motionLayout.getConstraintSet(R.id.in_call).setMargin(
                    timerView.id,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelOffset(R.dimen.margin_tiny) +
                        maxOf(
                            insets.systemWindowInsetTop, insets.stableInsetTop
                        )
                )

                setupBottomSheetHeight(maxOf(insets.systemWindowInsetTop, insets.stableInsetTop))

                // In the expanded layout, the small opponent view and the user's own video view
                // get the same top margin, pushed below the top inset.
                motionLayout.getConstraintSet(R.id.in_call_expanded).apply {
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_small) + maxOf(
                        insets.systemWindowInsetTop, insets.stableInsetTop
                    )
                    setMargin(opponentSmallVideoView.id, ConstraintSet.TOP, margin)
                    setMargin(myVideoView.id, ConstraintSet.TOP, margin)
                }
            }

            // The top margin uses only the current system top inset. The right margin is changed
            // only in landscape; in portrait the layout's right margin is kept.
            meetingButtonLeave.updateLayoutParams<ViewGroup.MarginLayoutParams> {

                topMargin = resources.getDimensionPixelSize(R.dimen.margin_tiny) +
                    insets.systemWindowInsetTop

                val insetRight = maxOf(insets.systemWindowInsetRight, insets.stableInsetRight)

                if (isLandscape()) {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.margin_tiny) + insetRight
                }
            }

            // When the stable and current bottom insets differ, the sheet is padded by the current
            // system inset, and it is also locked against dragging if the stable inset is nonzero.
            // When they match, the stable inset is used and dragging is re-enabled, so isDraggable
            // is recomputed on every pass. Example: stable 48, system 300 gives padding 300 and a
            // sheet that cannot be dragged.
            if (insets.stableInsetBottom != insets.systemWindowInsetBottom) {

                if (insets.stableInsetBottom == 0) {

                    bottomSheetLayout.setPadding(
                        bottomSheetLayout.paddingLeft,
                        bottomSheetLayout.paddingTop,
                        bottomSheetLayout.paddingRight,
                        insets.systemWindowInsetBottom
                    )
                } else {
                    bottomSheetLayout.setPadding(
                        bottomSheetLayout.paddingLeft,
                        bottomSheetLayout.paddingTop,
                        bottomSheetLayout.paddingRight,
                        insets.systemWindowInsetBottom
                    )

                    bottomSheetBehavior.isDraggable = false
                }
            } else {
                bottomSheetLayout.setPadding(
                    bottomSheetLayout.paddingLeft,
                    bottomSheetLayout.paddingTop,
                    bottomSheetLayout.paddingRight,
                    insets.stableInsetBottom
                )
                bottomSheetBehavior.isDraggable = true
            }

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Setting the leave button's alpha to 0 only hides it visually; onInCall restores alpha to 1.
     * This callback differs from onReconnecting only in its status string.
     */
    override fun onWaitingForOpponent() {
        makeGone(opponentNameView, sharedVideoView, opponentVideoView, opponentSmallVideoView)

        controlsManager
            .leaveButton
            .setAlpha(0f)

        makeVisible(waitingCallView)

        val params = arguments?.let { args ->
            args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
        } as MeetingParams? ?: throw IllegalStateException("Fragment arguments is empty")

        statusView
            .text = getString(
            R.string.waiting_for_opponent,
            params.callee.safeName
        )
        animatedCallDrawable?.start()

        transitionToUIState(CallUIState.WAITING_FOR_RESPONSE)
    }

    /**
     * Unlike onWaitingForOpponent, the opponent name stays visible and the leave button's alpha is
     * left unchanged.
     */
    override fun onWaitingForAnswer() {
        makeVisible(waitingCallView, opponentNameView)

        statusView.setText(R.string.connecting_you_to)
        animatedCallDrawable?.start()

        transitionToUIState(CallUIState.WAITING_FOR_RESPONSE)
    }

    /**
     * Try again restarts the call through the presenter, and Cancel closes the screen. Without a
     * choice the dialog cannot be dismissed.
     */
    override fun onCallError() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.call_failed)
            .content(R.string.call_failed_description)
            .positiveText(R.string.try_again)
            .onPositive { _, _ -> presenter.startCall() }
            .negativeText(android.R.string.cancel)
            .onNegative { _, _ -> closeFragment() }
            .cancelable(false)
            .show()
    }

    override fun onCallCompleted() {
        closeFragment()
    }

    /**
     * The only button closes the screen. The context is taken with !!, so this throws if the
     * fragment is detached.
     */
    override fun onCallTimeout(callDuration: Int) {
        val context = context!!
        MaterialDialog.Builder(context)
            .title(R.string.time_limit_reached)
            .content(context.getString(R.string.time_limit_reached_description, callDuration))
            .positiveText(R.string.close)
            .onPositive { _, _ -> closeFragment() }
            .cancelable(false)
            .show()
    }

    /**
     * Opens MeetingFailedFragment with the callee from this screen's MeetingParams and the given
     * reason. Failures to build or switch are logged, and closeFragment runs in every case.
     */
    override fun onCallFailed(reason: MeetingFailReason) {
        runCatching {
            val params = arguments?.let { args ->
                args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            } as MeetingParams? ?: throw IllegalStateException("Fragment arguments is empty")

            SwitcherParams.create(ContentTypes.MEETING_FAILED, MeetingFailedParams(params.callee, reason))
        }
            .onFailure { error -> Timber.e(error, "Failed to get switcher params") }
            .getOrNull()?.also { params ->
                runCatching { contentSwitcher().switchContent(params) }
                    .onFailure { error -> Timber.e(error, "Failed to switch to [$params]") }
            }

        closeFragment()
    }

    /**
     * isSharing chooses between the shared view and the full opponent view. The small opponent
     * view is always initialized and given the presenter, because both the in-call and shared
     * layouts may show it. Which views end up visible is decided afterwards by
     * transitionToUIState.
     */
    override fun onInCall(opponent: LanvoZoUser.LanvoZoPresenter, isSharing: Boolean) {
        animatedCallDrawable?.stop()

        makeGone(waitingCallView)
        controlsManager.leaveButton.alpha = 1f

        if (isSharing) {
            sharedVideoView.initialize()
        } else {
            opponentVideoView.apply {
                initialize()
                showPresenter(opponent)
            }
        }

        opponentSmallVideoView.apply {
            initialize()
            showPresenter(opponent)
        }

        transitionToUIState(if (isSharing) CallUIState.SHARED_SCREEN else CallUIState.IN_CALL)
    }

    /**
     * The branch is chosen by the largest nonzero unit. Examples: 1h 2m 3s shows "1:02:03". 0h 4m
     * 7s shows "4:07" in yellow, because fewer than 5 minutes remain. 0h 12m 0s shows "12:00" in
     * white. 0h 0m 9s shows "0:09" in salmon. All zeros hide the timer.
     */
    @SuppressLint("SetTextI18n")
    override fun onCallCountDown(hours: Int, minutes: Int, seconds: Int) {
        when {
            hours > 0 -> {
                timerView.apply {
                    visibility = View.VISIBLE
                    text = "$hours:${minutes.toTime()}:${seconds.toTime()}"
                }
            }
            minutes > 0 -> {
                timerView.apply {
                    visibility = View.VISIBLE
                    text = "$minutes:${seconds.toTime()}"
                    val color = if (minutes < 5) {
                        ContextCompat.getColor(requireContext(), R.color.yellow_300)
                    } else {
                        Color.WHITE
                    }
                    setTextColor(color)
                }
            }
            seconds > 0 -> {
                timerView.apply {
                    visibility = View.VISIBLE
                    text = "0:${seconds.toTime()}"
                    setTextColor(ContextCompat.getColor(context!!, R.color.salmon))
                }
            }
            else -> {
                makeGone(timerView)
            }
        }
    }

    /**
     * After returning from the explanation screen, the camera state is set from the permission
     * actually held, not from any result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Return from the permissions explanation screen opened in openPermissionPrompt
            ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT -> {
                requireContext().hasPermission(Manifest.permission.CAMERA)
                    .also { hasPermission ->
                        presenter.setCamera(hasPermission)
                    }
            }
        }
    }

    /**
     * The controls manager is torn down before super.onDestroyView.
     */
    override fun onDestroyView() {
        controlsManager.destroy()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        animatedCallDrawable?.registerAnimationCallback(callingAnimationCallback)

        presenter.attachView(this)
    }

    /**
     * The camera is paused only when the activity is not being recreated for a configuration
     * change, so a rotation does not pause it. Video views are hidden and the animation stopped
     * before the presenter is detached.
     */
    override fun onStop() {
        activity?.also { activity ->
            if (!activity.isChangingConfigurations) {
                presenter.pauseCamera()
            }
        }

        makeGone(myVideoView, opponentVideoView, opponentSmallVideoView, sharedVideoView)

        animatedCallDrawable?.also { drawable ->
            drawable.unregisterAnimationCallback(callingAnimationCallback)
            drawable.stop()
        }

        presenter.detachView()

        super.onStop()
    }

    /**
     * The video views resume after super.onResume, and the controls are forced to SHOWN on every
     * resume.
     */
    override fun onResume() {
        super.onResume()

        sharedVideoView.onResume()

        opponentVideoView.onResume()

        opponentSmallVideoView.onResume()

        controlsManager.switchAppearance(ControlsAppearance.SHOWN)
    }

    /**
     * The video views pause before super.onPause, the reverse order of onResume.
     */
    override fun onPause() {
        sharedVideoView.onPause()

        opponentVideoView.onPause()

        opponentSmallVideoView.onPause()

        super.onPause()
    }

    override fun onReconnecting() {
        makeGone(opponentNameView, sharedVideoView, opponentVideoView, opponentSmallVideoView)

        controlsManager
            .leaveButton
            .setAlpha(0f)

        makeVisible(waitingCallView)

        val params = arguments?.let { args ->
            args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
        } as MeetingParams? ?: throw IllegalStateException("Fragment arguments is empty")

        statusView
            .text = getString(
            R.string.connecting_to_call,
            params.callee.safeName
        )
        animatedCallDrawable?.start()

        transitionToUIState(CallUIState.WAITING_FOR_RESPONSE)
    }

    /**
     * Only the CAMERA entry is examined. If it was granted, the camera is enabled and nothing else
     * runs. If it is missing from the denied list, nothing happens. A permanent denial disables
     * the camera and opens the explanation screen. Any other denial only disables it.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        val grantedResponse = report.grantedPermissionResponses.firstOrNull { response ->
            response.permissionName == Manifest.permission.CAMERA
        }

        if (grantedResponse != null) {
            presenter.setCamera(true)
            return
        }

        val deniedResponse = report.deniedPermissionResponses.firstOrNull { response ->
            response.permissionName == Manifest.permission.CAMERA
        }

        when {
            deniedResponse == null -> return
            deniedResponse.isPermanentlyDenied -> {
                presenter.setCamera(false)

                openPermissionPrompt(PermissionsParams.forVideoCalls())
            }
            else -> presenter.setCamera(false)
        }
    }

    /**
     * The request continues at once, without showing any rationale.
     */
    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken?
    ) {
        token?.continuePermissionRequest()
    }

    /**
     * The camera is shown as on only when it is both requested and permitted. Otherwise the
     * control is unchecked, and the own video view becomes INVISIBLE, so it keeps its layout
     * space.
     */
    override fun onCamera(enabled: Boolean) {
        if (enabled && requireContext().hasPermission(Manifest.permission.CAMERA)) {
            controlsManager.meetingToolbar.checkControl(R.id.meeting_control_camera, true)
            myVideoView.visibility = View.VISIBLE
            return
        }

        controlsManager.meetingToolbar.checkControl(R.id.meeting_control_camera, false)
        myVideoView.visibility = View.INVISIBLE
    }

    override fun onMicrophone(enabled: Boolean) {
        controlsManager.meetingToolbar.checkControl(R.id.meeting_control_microphone, enabled)
    }

    override fun onLoudSpeaker(enabled: Boolean) {
        controlsManager.meetingToolbar.checkControl(R.id.meeting_control_speaker, enabled)
    }

    /**
     * The badge is updated only when the sheet is collapsed or a non-chat page is selected. While
     * the chat page is open in an expanded sheet, the value is ignored. The badge shows the value
     * passed in, not an increment. A null badge, as in landscape, means nothing is shown.
     */
    override fun onUnreadMessagesCountUpdate(value: Int) {
        val shouldIncreaseBadge = when {
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
                bottomSheetViewPager.currentItem != Pages.CHAT.position -> true

            else -> false
        }

        if (shouldIncreaseBadge) {
            val badgeTextView = badgeTextView
            badgeTextView?.apply {
                text = value.toString()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Zero-pads to two digits using the default locale: 7 gives "07" and 12 gives "12".
     */
    private fun Int.toTime() = String.format("%02d", this)

    /**
     * The presenter gets the callee, organization and optional conversation id before any view
     * setup. presenterViewHelper is assigned before the opponent views receive it, and
     * bottomSheetBehavior exists before the controls manager and listeners are wired.
     */
    private fun initViews() {
        val params = arguments?.let { args ->
            args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
        } as MeetingParams? ?: throw IllegalStateException("Fragment arguments is empty")

        presenter.setCallee(
            params.calleeOrganizationId,
            params.callee,
            params.conversation?.id
        )

        opponentNameView.text = params.callee
            .safeName

        AvatarLoader
            .with(context)
            .forItem(params.callee)
            .resizeDimen(R.dimen.icon_extra_large_size)
            .into(avatarView)

        presenterViewHelper = CallPresenterViewHelper(requireContext()).apply {
            presenters = listOf(params.callee)
        }

        initBottomSheet()

        animatedCallDrawable = AnimatedVectorDrawableCompat.create(
            requireContext(), R.drawable.bg_call_avatar_animated
        )

        avatarLayout.background = animatedCallDrawable

        myVideoView.setLabel(getString(R.string.you))

        opponentVideoView.setPresenterViewHelper(presenterViewHelper)

        opponentSmallVideoView.setPresenterViewHelper(presenterViewHelper)

        stopCallingButton.setOnClickListener { presenter.endCall() }

        // onShowControls is handed in so the manager can hide or restore the system bars whenever
        // it shows or hides the controls.
        controlsManager = CallControlsManager(
            meetingControlsView,
            isLandscape(),
            ::onShowControls
        ).apply {
            leaveButton.setOnClickListener(::onLeaveMeetingClick)

            meetingToolbar.setOnMenuItemClickListener(::onMeetingControlClick)
        }

        // Tapping the controls area toggles the controls through the manager.
        meetingControlsView.setOnClickListener { controlsManager.toggleControls() }
    }

    /**
     * Read from the current configuration on every call, so it reflects rotation without caching.
     */
    private fun isLandscape() =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Dp arguments are converted to pixels. In landscape the large opponent view is always shown.
     * In portrait the small one is shown only while the sheet is expanded, matching
     * onBottomSheetExpanded and handleBottomSheetDefaultState. The shared view is hidden.
     */
    private fun initVideoViewsInCallVisibility() {

        myVideoView.setMode(
            VideoViewMode.myCollapsed(
                4.dpToPx()
            )
        )

        opponentVideoView.setMode(
            VideoViewMode.presenterFilled(
                if (isLandscape()) LabelPosition.TOP_START else LabelPosition.BOTTOM_START,
                16.dpToPx()
            )
        )

        opponentSmallVideoView.setMode(
            VideoViewMode.presenterCollapsed(
                4.dpToPx()
            )
        )

        when {
            isLandscape() -> {
                opponentSmallVideoView.visibility = View.INVISIBLE
                opponentVideoView.visibility = View.VISIBLE
            }

            bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED -> {
                opponentSmallVideoView.visibility = View.VISIBLE
                opponentVideoView.visibility = View.INVISIBLE
            }

            else -> {
                opponentSmallVideoView.visibility = View.INVISIBLE
                opponentVideoView.visibility = View.VISIBLE
            }
        }

        sharedVideoView.visibility = View.INVISIBLE
    }

    /**
     * The shared screen takes the large slot, and the opponent appears only in the small view
     * whatever the sheet state.
     */
    private fun initVideoViewsSharedVisibility() {

        myVideoView.setMode(
            VideoViewMode.myCollapsed(
                4.dpToPx()
            )
        )

        opponentSmallVideoView.setMode(
            VideoViewMode.presenterCollapsed(
                4.dpToPx()
            )
        )

        sharedVideoView.visibility = View.VISIBLE
        opponentSmallVideoView.visibility = View.VISIBLE
        opponentVideoView.visibility = View.INVISIBLE
    }

    /**
     * Each control requests the opposite of its current checked state. The checked state itself
     * changes only when the presenter answers through onCamera, onMicrophone or onLoudSpeaker.
     * Each click also delays auto-hiding the controls. Only the three known ids report the click
     * as handled.
     */
    private fun onMeetingControlClick(item: MenuItem) = when (item.itemId) {
        R.id.meeting_control_camera -> {
            controlsManager.updateHideDelay()
            requestCamera(!item.isChecked)
            true
        }
        R.id.meeting_control_microphone -> {
            controlsManager.updateHideDelay()
            requestMicrophone(!item.isChecked)
            true
        }
        R.id.meeting_control_speaker -> {
            controlsManager.updateHideDelay()
            presenter.setLoudSpeaker(!item.isChecked)
            true
        }
        else -> false
    }

    /**
     * The dialog appears only when the sheet is not expanded and the call is past waiting.
     * Otherwise the click is ignored.
     */
    private fun onLeaveMeetingClick(view: View) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED &&
            currentCallUIState != CallUIState.WAITING_FOR_RESPONSE
        ) {
            val context = requireContext()
            MaterialDialog.Builder(context)
                .title(R.string.leave_meeting)
                .content(R.string.leave_meeting_description)
                .positiveText(R.string.leave)
                .positiveColor(ContextCompat.getColor(context, R.color.salmon))
                .onPositive { _, _ ->
                    presenter.endCall()
                }
                .negativeText(android.R.string.cancel)
                .cancelable(false)
                .show()
        }
    }

    private fun onBottomSheetTopIconClick(view: View) {
        // In settling or dragging states the click has no effect.
        val newState = when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                BottomSheetBehavior.STATE_COLLAPSED
            }
            // Toggles between collapsed and expanded only.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                Timber.d("Incorrect BottomSheet state when onBottomSheetTopIconClick")
                return
            }
        }

        bottomSheetBehavior.state = newState
    }

    /**
     * As soon as a drag starts, the large opponent view is restored during a call.
     */
    private fun onBottomSheetDragging() {
        handleBottomSheetDefaultState()
    }

    /**
     * Expanding on the chat page clears the unread count and hides the badge. During a call, the
     * large opponent view gives way to the small one. In shared-screen mode the views are left as
     * they are, since that layout already uses the small view.
     */
    private fun onBottomSheetExpanded() {
        if (bottomSheetViewPager.currentItem == Pages.CHAT.position) {
            presenter.clearUnreadMessageCount()

            badgeTextView?.visibility = View.GONE
        }

        if (currentCallUIState == CallUIState.IN_CALL) {
            opponentVideoView.visibility = View.INVISIBLE
            opponentSmallVideoView.visibility = View.VISIBLE
        }
    }

    /**
     * The alpha is set explicitly to the value onSlide gives at offset 0: 0.75 + 0.25 × 0 = 0.75.
     */
    private fun onBottomSheetCollapsed() {
        bottomSheetLayout.alpha = MIN_BOTTOM_SHEET_ALPHA

        handleBottomSheetDefaultState()

        childBottomSheetPageCollapsedListeners.forEach { listener ->
            listener.onParentBottomSheetCollapsed()
        }
    }

    /**
     * Only IN_CALL is affected. Shared-screen and waiting layouts keep their own view visibility.
     */
    private fun handleBottomSheetDefaultState() {
        if (currentCallUIState == CallUIState.IN_CALL) {
            opponentVideoView.visibility = View.VISIBLE
            opponentSmallVideoView.visibility = View.INVISIBLE
        }
    }

    private fun onShowControls(showControls: Boolean) {
        // Showing the controls clears each immersive flag, and hiding sets each flag with
        // or.
        activity?.updateSystemUiVisibility { current ->
            var visibility = current
            val setFlags = setOf(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                View.SYSTEM_UI_FLAG_FULLSCREEN,
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )

            // Example: with no flags set and showControls false, the result has all three flags.
            // Passing true clears just those three, so the layout flags from setupFullscreen
            // survive.
            setFlags.forEach { flag ->
                visibility = when (showControls) {
                    true -> visibility and flag.inv()
                    false -> visibility or flag
                }
            }
            visibility
        }
    }

    /**
     * Read-modify-write of the decor view's system UI flags, using the deprecated API that the
     * annotation allows.
     */
    @Suppress("DEPRECATION")
    private inline fun Activity.updateSystemUiVisibility(updateOperation: (Int) -> Int) {
        val decorView = window.decorView
        decorView.systemUiVisibility = updateOperation(decorView.systemUiVisibility)
    }

    /**
     * Uses the whole display height from system resources, not the window height. Example: a
     * 2400px screen at density 3 with an 80px top inset gives 2400 − (360 + 96 + 80) = 1864px.
     */
    private fun setupBottomSheetHeight(systemTopInset: Int) {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        bottomSheetLayout.updateLayoutParams {
            height = screenHeight - (120.dpToPx() + 32.dpToPx() + systemTopInset)
        }
    }

    /**
     * Replaces all system UI flags with the layout-behind-bars set, so content draws under the
     * status and navigation bars and the insets listener adds the needed margins. The screen is
     * kept on while this fragment's activity is shown.
     */
    private fun setupFullscreen() {
        activity?.also { activity ->
            activity.window.navigationBarColor = Color.TRANSPARENT
            activity.updateSystemUiVisibility {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * The request code is passed so that the return arrives in onActivityResult, which re-reads
     * the camera permission.
     */
    private fun openPermissionPrompt(params: PermissionsParams) {
        runCatching {
            SwitcherParams.create(ContentTypes.EXPLAIN_PERMISSIONS, params, buildActivityTransition().build(), ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT)
        }
            .onFailure { error -> Timber.e(error, "Failed to get switcher params") }
            .getOrNull()?.also { switcherParams ->
                runCatching { contentSwitcher().switchContent(switcherParams) }
                    .onFailure { error -> Timber.e(error, "Failed to switch to [$switcherParams]") }
            }
    }

    /**
     * Turning the camera off never needs a permission check. Turning it on without the permission
     * goes through Dexter, with this fragment as listener, so the result arrives in
     * onPermissionsChecked.
     */
    private fun requestCamera(requestCamera: Boolean) {

        if (requestCamera) {
            if (requireContext().hasPermission(Manifest.permission.CAMERA)) {

                presenter.setCamera(requestCamera)
            } else {

                Dexter
                    .withContext(context)
                    .withPermissions(listOf(Manifest.permission.CAMERA))
                    .withListener(this)
                    .check()
            }
        } else {
            presenter.setCamera(requestCamera)
        }
    }

    private fun requestMicrophone(requestMicroPhone: Boolean) {
        presenter.setMicrophone(requestMicroPhone)
    }

    private fun initBottomSheet() {
        // The sheet cannot be hidden and starts collapsed. Only the dragging, expanded and
        // collapsed states are handled; settling and other states are ignored.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout).apply {

            isHideable = false

            state = BottomSheetBehavior.STATE_COLLAPSED

            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {

                    @SuppressLint("SwitchIntDef")
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                onBottomSheetDragging()
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                onBottomSheetExpanded()
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                onBottomSheetCollapsed()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        /** Map slideOffset value (from range 0.0 - 1.0) to range MIN_BOTTOM_SHEET_ALPHA - 1.0 */
                        bottomSheet.alpha =
                            MIN_BOTTOM_SHEET_ALPHA + (1f - MIN_BOTTOM_SHEET_ALPHA) * slideOffset

                        /** Animate bottomSheetViewPager alpha(direction from 0.0 to 1.0) */
                        bottomSheetViewPager.alpha = slideOffset.toDouble().pow(2).toFloat()

                        // The controls fade out as the sheet rises. Example: at offset 0.5 the
                        // sheet alpha is 0.875, the pager and controls are both 0.25, and motion
                        // progress is 0.5.
                        meetingControlsView.alpha =
                            (1 - slideOffset).toDouble().pow(2).toFloat()

                        // Sheet position drives the current MotionLayout transition, which is
                        // wait_to_expand in portrait once a call is in progress.
                        motionLayout.progress = slideOffset
                    }
                })
        }

        bottomSheetTopIconContainer.setOnClickListener(::onBottomSheetTopIconClick)

        // In landscape the sheet gets no pages or tabs, so badge and page lookups find nothing.
        if (!isLandscape()) {
            initViewPager()
            initTabLayout()
        }
    }

    private fun initViewPager() {
        val params = arguments?.let { args ->
            args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
        } as MeetingParams? ?: throw IllegalStateException("Fragment arguments is empty")

        bottomSheetViewPagerAdapter = MeetingBottomSheetInfoAdapter(
            this,
            params.calleeOrganizationId,
            params.callee,
            params.conversation,
            childBottomSheetPageCollapsedListeners
        )

        bottomSheetViewPager.adapter = bottomSheetViewPagerAdapter

        // Keeps two pages on each side of the current one alive.
        bottomSheetViewPager.offscreenPageLimit = 2
    }

    private fun initTabLayout() {
        // The chat tab uses a custom layout that holds the badge. The other tabs take their icon
        // from Pages by position, which relies on the enum's declaration order matching the
        // adapter's page order.
        TabLayoutMediator(bottomSheetTabLayout, bottomSheetViewPager) { tab, position ->
            when (position) {
                Pages.CHAT.position -> {
                    tab.setCustomView(R.layout.view_meeting_chat_tab)
                }
                else -> tab.icon = ContextCompat.getDrawable(
                    requireContext(),
                    Pages.values()[position].iconRes
                )
            }
        }.attach()

        bottomSheetTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                // Tapping the current tab again expands a collapsed sheet.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    /** no_op */
                }

                // Selecting any tab expands a collapsed sheet. Selecting chat also clears the
                // unread count and hides the badge.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (tab?.position == Pages.CHAT.position) {
                        presenter.clearUnreadMessageCount()

                        badgeTextView?.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * The first move out of waiting in portrait reveals the sheet. Every call collapses the sheet,
     * even when the state is unchanged. Waiting fills the screen with the own video and hides the
     * sheet again. In call and shared screen use the in_call state in landscape. In portrait they
     * reset the wait_to_expand transition to its start, so sheet slides then drive its progress.
     */
    private fun transitionToUIState(
        state: CallUIState
    ) {
        if (state != currentCallUIState &&
            currentCallUIState == CallUIState.WAITING_FOR_RESPONSE && !isLandscape()
        ) {
            bottomSheetLayout.visibility = View.VISIBLE
        }

        Timber.d("Current meeting UI state = $state")

        currentCallUIState = state

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        when (state) {
            CallUIState.WAITING_FOR_RESPONSE -> {

                myVideoView.setMode(VideoViewMode.myFilled(0))

                opponentVideoView.setMode(
                    VideoViewMode.presenterFilled(
                        labelMargin = 16.dpToPx()
                    )
                )

                bottomSheetLayout.visibility = View.INVISIBLE

                motionLayout.transitionToState(R.id.waiting_for_response)
            }
            CallUIState.IN_CALL -> {
                initVideoViewsInCallVisibility()

                if (isLandscape()) {
                    motionLayout.transitionToState(R.id.in_call)
                } else {
                    motionLayout.apply {
                        setTransition(R.id.wait_to_expand)

                        transitionToStart()
                    }
                }
            }
            CallUIState.SHARED_SCREEN -> {
                sharedVideoView.setMode(VideoViewMode.sharedFilled())

                initVideoViewsSharedVisibility()

                if (isLandscape()) {
                    motionLayout.transitionToState(R.id.in_call)
                } else {
                    motionLayout.apply {
                        setTransition(R.id.wait_to_expand)

                        transitionToStart()
                    }
                }
            }
        }
    }

    /**
     * The three layouts the screen moves between, stored in currentCallUIState.
     */
    enum class CallUIState {
        WAITING_FOR_RESPONSE,
        IN_CALL,
        SHARED_SCREEN
    }

    companion object {
        /**
         * Sheet alpha when fully collapsed. onSlide scales up from this value to 1.
         */
        private const val MIN_BOTTOM_SHEET_ALPHA = 0.75f

        /**
         * 81dp converted to pixels once, when the companion is first loaded. The insets listener
         * adds the bottom inset to it.
         */
        private val BOTTOM_SHEET_PEEK_HEIGHT = 81.dpToPx()
    }
}
