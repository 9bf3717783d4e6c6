/*
 * Runs the pre-call settings screen for a one-to-one meeting. It shows both avatars, camera and
 * microphone switches, and cancel and start buttons. The presenter is attached in onStart and
 * detached in onStop. While attached, it pushes stored settings to onSettingsReceived, which asks
 * Dexter for the enabled devices' permissions; the report comes back to onPermissionsChecked.
 * Permanent denials open an explain-permissions screen whose result is rechecked in
 * onActivityResult. Starting may first raise a confirmation dialog about another call or session,
 * and onStartCall closes the screen.
 */
package com.brivivel.android.app.fragments.quadanex

import app.ui.navigation.options.buildActivityTransition
import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.navigation.params.FragmentArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.quadanex.QuadaNexSettingsPresenter
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.hasPermission
import com.google.android.material.button.MaterialButton
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as its own Dexter listener, so onSettingsReceived passes this and the permission report
 * returns to onPermissionsChecked.
 */
class QuadaNexSettingsFragment
    : BaseAppFragmentKt(),
    ParametrizedFragment<ContentParams>,
    AppStageInjectable,
    QuadaNexSettingsPresenter.View,
    MultiplePermissionsListener {

    // Its callbacks reach this view only between attachView in onStart and detachView in onStop.
    @Inject
    lateinit var presenter: QuadaNexSettingsPresenter

    // Read once in setupToolbar through state, so the toolbar keeps the colours that were current
    // when the view was created.
    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    @Inject
    lateinit var floatingWindowPresenter: FloatingWindowPresenter

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val myImageView by bindView<ImageView>(R.id.my_photo_image_view)
    private val opponentImageView by bindView<ImageView>(R.id.opponent_photo_image_view)
    private val cameraSwitch by bindView<SwitchCompat>(R.id.camera_switch)
    private val microphoneSwitch by bindView<SwitchCompat>(R.id.microphone_switch)
    private val progressContainer by bindView<FrameLayout>(R.id.progress_container)
    private val cancelButton by bindView<MaterialButton>(R.id.cancel_button)
    private val startButton by bindView<MaterialButton>(R.id.start_meeting_button)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_meet_now_settings

    /**
     * @see [hideSystemToolbar]
     */
    override fun startInModalMode(): Boolean = true

    /**
     * No system toolbar, we are using custom toolbar.
     */
    override fun hideSystemToolbar(): Boolean = true

    // Reads ContentParams from the fragment arguments; callers cast the result to MeetingParams,
    // which throws ClassCastException for any other ContentParams type.
    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    // Handles the return from the explain-permissions screen. Audio is mandatory, so a missing
    // RECORD_AUDIO closes the screen. A missing CAMERA only turns the camera setting off; that
    // check still runs after closeFragment has been called.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DONT_KEEP_ACTIVITIES_FIX_REQUEST_CODE) {
            if (requireContext().hasPermission(RECORD_AUDIO).not()) {
                closeFragment()
            }

            if (requireContext().hasPermission(CAMERA).not()) {
                presenter.setCamera(enabled = false)
            }
        }
    }

    // Non-cancelable, so the user must choose. Cancel leaves this screen open. Confirming stops
    // the ongoing call before starting this one, and it starts directly with startCall rather than
    // going through tryToStartCall again. The context!! throws if the fragment is detached.
    override fun onAnotherCallInProgress(callee: Attendee) {
        val context = context!!
        MaterialDialog.Builder(context)
            .title(R.string.end_ongoing_call)
            .content(context.getString(R.string.end_ongoing_call_message, callee.safeName))
            .positiveText(R.string.end_call)
            .positiveColor(ContextCompat.getColor(context, R.color.salmon))
            .onPositive { _, _ ->
                presenter.stopOngoingCall()
                presenter.startCall(params as MeetingParams)
            }
            .negativeText(android.R.string.cancel)
            .cancelable(false)
            .show()
    }

    override fun onMyAttendeeReceived(attendee: Attendee) {
        AvatarLoader
            .with(context)
            .forItem(attendee)
            .resizeDimen(R.dimen.icon_extra_large_size)
            .into(myImageView)
    }

    // Continues without showing a rationale, so the system permission dialog appears directly.
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken?
    ) {
        token?.continuePermissionRequest()
    }

    // Each permission appears in at most one list. If CAMERA is in neither list (it was not
    // requested because the camera setting is off), nothing changes. A permanent denial opens the
    // explanation screen. A one-time denial turns the camera setting off.
    private fun onCameraPermission(report: MultiplePermissionsReport) {
        val cameraResponse = report.grantedPermissionResponses.
            find { it.permissionName == CAMERA }
        if (cameraResponse != null) {
            cameraSwitch.isChecked = true
            return
        }

        val cameraDeniedResponse = report.deniedPermissionResponses.
            find { it.permissionName == CAMERA } ?: return

        if (cameraDeniedResponse.isPermanentlyDenied) {
            cameraSwitch.isChecked = false
            openPermissionPrompt(PermissionsParams.forVideoCalls())
            return
        }

        cameraSwitch.isChecked = false
        presenter.setCamera(false)
    }

    private fun onMicrophonePermission(
        report: MultiplePermissionsReport,
        onGranted: () -> Unit
    ) {
        val microphoneResponse = report.grantedPermissionResponses
            .find { it.permissionName == RECORD_AUDIO }
        if (microphoneResponse != null) {
            microphoneSwitch.isChecked = true
            onGranted()
            return
        }

        val microphoneDeniedResponse = report.deniedPermissionResponses
            .find { it.permissionName == RECORD_AUDIO } ?: return

        if (microphoneDeniedResponse.isPermanentlyDenied) {
            openPermissionPrompt(PermissionsParams.forCalls())
            return
        }

        closeFragment()
    }

    // Both building the switcher params and switching content are wrapped in runCatching, so a
    // failure is only logged and the user stays on this screen. The request code makes the
    // explanation screen's result arrive in onActivityResult.
    private fun openPermissionPrompt(params: PermissionsParams) {
        runCatching {
            SwitcherParams.Producer.create(
                ContentTypes.EXPLAIN_PERMISSIONS,
                params,
                buildActivityTransition().build(),
                DONT_KEEP_ACTIVITIES_FIX_REQUEST_CODE
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { switcherParams ->
            runCatching {
                contentSwitcher().switchContent(switcherParams)
            }.onFailure {
                Timber.e(it, buildString {
                    append("Failed to switch to [")
                    append(switcherParams)
                    append(']')
                })
            }.isSuccess
        }
    }

    // Checks the microphone first and evaluates the camera only after RECORD_AUDIO is granted.
    // Example: with settings camera=true and mic=false, only CAMERA is requested; RECORD_AUDIO is
    // in neither list, so this returns and the camera result is not applied. A one-time audio
    // denial closes the screen.
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        val microphoneResponse = report.grantedPermissionResponses
            .find { it.permissionName == RECORD_AUDIO }
        if (microphoneResponse != null) {
            microphoneSwitch.isChecked = true
            onCameraPermission(report)
            return
        }

        val microphoneDeniedResponse = report.deniedPermissionResponses
            .find { it.permissionName == RECORD_AUDIO } ?: return

        if (microphoneDeniedResponse.isPermanentlyDenied) {
            openPermissionPrompt(PermissionsParams.forCalls())
            return
        }

        closeFragment()
    }

    // Only devices enabled in the presenter's stored settings are requested. The report order seen
    // by the listener does not depend on the order of this list, because lookups go by permission
    // name.
    override fun onSettingsReceived(cameraEnabled: Boolean, microphoneEnabled: Boolean) {
        val permissions = mutableListOf<String>()
        if (cameraEnabled) {
            permissions += Manifest.permission.CAMERA
        }
        if (microphoneEnabled) {
            permissions += Manifest.permission.RECORD_AUDIO
        }
        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(this)
            .check()
    }

    // GONE takes the overlay out of layout entirely rather than just hiding it.
    override fun onShowProgress(isShow: Boolean) {
        progressContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStartCall() {
        closeFragment()
    }

    // Detaching before super.onStop stops presenter callbacks from touching views once the
    // fragment is no longer started.
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    // Requires arguments carrying a MeetingParams under "content_params"; it throws
    // IllegalStateException if either is absent.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        cancelButton.setOnClickListener {
            closeFragment()
        }

        startButton.setOnClickListener {
            // tryToStartCall may answer with onAnotherCallInProgress or onVirtualSessionInProgress
            // instead of starting right away.
            presenter.tryToStartCall(params as MeetingParams)
        }

        val fragmentArguments = arguments
            ?: throw IllegalStateException("Fragment arguments is empty")
        val meetingParams = fragmentArguments.getParcelable<ContentParams>("content_params")
            ?: throw IllegalStateException("Parameters not found")
        // The cast smart-casts meetingParams so callee is reachable below; any other ContentParams
        // type throws here.
        meetingParams as MeetingParams

        AvatarLoader.with(context)
            .forItem(meetingParams.callee)
            .resizeDimen(R.dimen.icon_extra_large_size)
            .into(opponentImageView)

        // isChecked already holds the toggled value when a click listener runs. The programmatic
        // isChecked writes in the permission handlers do not fire click listeners, so those writes
        // never loop back into the presenter.
        cameraSwitch.setOnClickListener {
            presenter.setCamera(cameraSwitch.isChecked)
        }

        microphoneSwitch.setOnClickListener {
            presenter.setMicrophone(microphoneSwitch.isChecked)
        }
    }

    // Same flow as onAnotherCallInProgress. Confirming stops the virtual session first and then
    // calls startCall directly.
    override fun onVirtualSessionInProgress() {
        val context = context!!
        MaterialDialog.Builder(context)
            .title(R.string.zoom_dialog_leave_session_title)
            .content(R.string.leave_session_before_meeting)
            .positiveText(R.string.continue_verb)
            .onPositive {_, _ ->
                presenter.stopVirtualSession()
                presenter.startCall(params as MeetingParams)
            }
            .negativeText(android.R.string.cancel)
            .cancelable(false)
            .show()
    }

    // Builds the title from the callee's first name and falls back to an empty name when badge,
    // attrs or firstName is null. Null arguments make the when yield null, and the elvis then
    // throws.
    private fun setupToolbar() {
        val colors = colorsCursor.state
        val args = arguments
        val title = when (args) {
            null -> null
            else -> {
                val params = args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
                params as MeetingParams
                val firstName = params.callee.badge()?.attrs()?.firstName() ?: ""
                getString(R.string.meeting_with, firstName)
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")
        toolbar.title = title
        toolbar.setBackgroundColor(colors.background())
        toolbar.setTitleTextColor(colors.text())
        toolbar.navigationIcon = Utils
            .tintedDrawable(toolbar.context, R.drawable.ic_close, colors.foreground())
        // The close icon behaves exactly like the cancel button.
        toolbar.setNavigationOnClickListener { closeFragment() }
    }

    companion object {
        /**
         * Shared by openPermissionPrompt and onActivityResult to recognise the return from the
         * explanation screen.
         */
        private const val DONT_KEEP_ACTIVITIES_FIX_REQUEST_CODE = 8000
    }
}
