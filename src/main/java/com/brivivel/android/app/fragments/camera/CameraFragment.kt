/*
 * Full-screen camera screen that takes a photo or lets the user pick one from a chooser, then
 * returns the image URI to the hosting activity as its result and finishes it. Button, tab and
 * swipe input is forwarded to the injected CameraPresenter, which calls back through the View
 * methods to update the grid, flash, crop ratio, control rotation and capture outcome. The
 * presenter is attached in onStart and detached in onStop, and its preview is started in onResume
 * and stopped in onPause. When the presenter reports a camera config change, the camera permission
 * is checked through Dexter. Granting it binds the preview surface; denying it opens an
 * explanation screen, and cancelling that screen closes the fragment.
 */
package com.brivivel.android.app.fragments.camera

import app.ui.navigation.options.buildActivityTransition
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import app.navigation.params.FragmentArgs

import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.CameraMode
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.mvp.camera.CameraPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.widget.PhotoFrameLayout
import com.brivivel.android.app.widget.ToggleImageButton
import com.brivivel.android.app.widget.listeners.SwipeDirection
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements Dexter's PermissionListener itself, so onCameraConfigChanged can pass this fragment
 * as the listener and the permission outcome arrives in the three onPermission methods at the end.
 */
class CameraFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>,
    CameraPresenter.View, PermissionListener {

    /**
     * Set by injectMembers and first used in onStart, so injection has to happen before the
     * fragment starts.
     */
    @Inject
    lateinit var cameraPresenter: CameraPresenter

    private val cameraPreviewContainer: PhotoFrameLayout by bindView(R.id.camera_view_container)

    private val cameraPreview: PreviewView by bindView(R.id.camera_view)

    private val modeTabLayout: TabLayout by bindView(R.id.tabs)

    private val closeButton: ImageButton by bindView(R.id.close)

    private val gridButton: ToggleImageButton by bindView(R.id.grid)

    private val flashButton: ToggleImageButton by bindView(R.id.flash_mode)

    private val switchCameraContainer: FrameLayout by bindView(R.id.switch_camera_container)

    private val switchCameraButton: ImageButton by bindView(R.id.switch_camera)

    private val pickImageButton: ImageButton by bindView(R.id.pick_photo)

    private val takePhotoButton: ImageButton by bindView(R.id.take_photo)

    private val progress: MaterialProgressView by bindView(R.id.progress_wheel)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_camera

    override fun hideSystemToolbar(): Boolean = true

    override fun startInModalMode(): Boolean = true

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so presenter callbacks reach this view only between
        // onStart and onStop.
        cameraPresenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Full screen with a transparent navigation bar over a black background
        activity?.also { appActivity ->
            appActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            appActivity.window.navigationBarColor = Color.TRANSPARENT
            appActivity.window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }

        initializeModeTabs()

        cameraPreviewContainer.apply {
            setGridColor(ContextCompat.getColor(context!!, R.color.ghost))
        }

        cameraPreview.apply {
            scaleType = PreviewView.ScaleType.FIT_CENTER
        }

        closeButton.setOnClickListener {
            closeFragment()
        }

        switchCameraButton.setOnClickListener {
            cameraPresenter.switchCamera()
        }

        // A checked grid button means the grid is hidden, so the state is inverted here and again
        // in onShowGrid; for example, the presenter reporting show=true leaves the button
        // unchecked.
        gridButton.setCheckStateListener {
            cameraPresenter.showGrid(!it)
        }

        flashButton.setCheckStateListener {
            cameraPresenter.enableFlash(it)
        }

        takePhotoButton.setOnClickListener {
            cameraPresenter.takePhoto()
            // Disables every control until onPhotoCaptured, onCameraError or onStop hides the
            // progress again.
            showProgress(true)
        }

        pickImageButton.setOnClickListener {
            startActivityForResult(PhotoUtils.createPhotoChooserIntent(), PhotoUtils.REQUEST_IMAGE_PICK)
        }
    }

    override fun onResume() {
        super.onResume()
        cameraPresenter.startPreview()
    }

    override fun onPause() {
        cameraPresenter.stopPreview()
        super.onPause()
    }

    override fun onStop() {
        // Re-enables the controls if the fragment stops while a capture is still pending.
        showProgress(false)
        cameraPresenter.detachView()
        super.onStop()
    }

    override fun onShowGrid(show: Boolean) {
        cameraPreviewContainer.showGrid(show)
        // Inverted to match the listener above, so a checked button always means the grid is
        // hidden.
        gridButton.isChecked = !show
    }

    override fun onFlashEnabled(enabled: Boolean) {
        flashButton.isChecked = enabled
    }

    override fun onFrontCameraEnabled(enabled: Boolean) {
        // if front camera is enabled we need to flip it and hide its flash button
        val rotationY = if (enabled) 180f else 0f
        switchCameraButton.animate().rotationY(rotationY).start()

        // The flash button is hidden while the front camera is active and shown again for the back
        // camera.
        if (enabled) flashButton.hide() else flashButton.show()
    }

    override fun onCameraModeUpdated(mode: CameraMode) {
        cameraPreviewContainer.updateCropRatio(mode.ratio)
        // Tab positions equal CameraMode ordinals because initializeModeTabs adds one tab per
        // value in values() order.
        modeTabLayout.getTabAt(mode.ordinal)?.select()
    }

    override fun onDeviceRotated(oldDegrees: Int, newDegrees: Int) {
        // offset rotation to avoid unwanted 360 rotation
        val deltaDegree = newDegrees - oldDegrees
        // Worked example: from 0 to 270 the delta is 270, so the animation starts at 360 and turns
        // -90 rather than +270. From 270 to 0 the delta is -270, so it starts at -90 and turns
        // +90. Any smaller delta starts at the old angle.
        val fromDegree = when {
            deltaDegree > 180 -> 360f
            deltaDegree < -180 -> -90f
            else -> oldDegrees.toFloat()
        }

        val toDegree = newDegrees.toFloat()

        rotate(gridButton, fromDegree, toDegree)
        rotate(flashButton, fromDegree, toDegree)
        rotate(switchCameraContainer, fromDegree, toDegree)
        rotate(pickImageButton, fromDegree, toDegree)
        rotate(closeButton, fromDegree, toDegree)
    }

    override fun onCameraConfigChanged() {
        // Dexter reports the result asynchronously to onPermissionGranted, onPermissionDenied or
        // onPermissionRationaleShouldBeShown.
        Dexter
            .withContext(context)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(this)
            .check()
    }

    override fun onCameraError(error: Throwable) {
        showProgress(false)

        Utils.showAlert(context, error.message)
    }

    override fun onPhotoCaptured(photoUri: Uri) {
        showProgress(false)
        finishWithImage(photoUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // pick single photo
            PhotoUtils.REQUEST_IMAGE_PICK -> {
                // Only an OK result that carries an intent is used; a cancelled chooser leaves the
                // camera open.
                data?.takeIf { resultCode == Activity.RESULT_OK }?.let { intent ->
                    activity?.let { appActivity ->
                        // Explicitly allow access to URI in response intent
                        appActivity.grantUriPermission(
                            appActivity.packageName,
                            intent.data,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        // The picked URI is returned the same way as a captured photo.
                        finishWithImage(intent.data!!)
                    }
                }
            }
            // permissions explanation screen
            ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT -> {
                // Other results from the explanation screen leave the camera open.
                if (resultCode == Activity.RESULT_CANCELED) {
                    closeFragment()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initializeModeTabs() {
        // The order in which tabs are added defines the position-to-mode mapping used in
        // onTabSelected and onCameraModeUpdated.
        CameraMode.values().forEach {
            modeTabLayout
                .newTab()
                .setText(it.titleRes)
                .also { tab ->
                    modeTabLayout.addTab(tab)
                }
        }

        modeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The presenter is expected to answer with onCameraModeUpdated. Selecting an
                // already selected tab there counts as a reselect, which is ignored, so switchMode
                // is not called again.
                cameraPresenter.switchMode(CameraMode.values()[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // ignored
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // ignored
            }
        })

        cameraPreviewContainer
            .setOnSwipeListener {
                // A right swipe moves to the next tab and a left swipe to the previous one. At
                // either end getTabAt returns null for an out-of-range index, for example -1 from
                // the first tab, so the swipe does nothing.
                when (it) {
                    SwipeDirection.RIGHT -> modeTabLayout.selectedTabPosition + 1
                    SwipeDirection.LEFT -> modeTabLayout.selectedTabPosition - 1
                }.also {
                    modeTabLayout
                        .getTabAt(it)
                        ?.select()
                }
            }
    }

    private fun onPermissionsGranted() {
        // Hands the PreviewView's surface provider to the presenter; this runs only after the
        // camera permission has been granted.
        cameraPresenter.bindPreview(this, cameraPreview.surfaceProvider)
    }

    private fun finishWithImage(imageUri: Uri) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            Intent().apply {
                data = imageUri
            }.also { intent ->
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    private fun openPermissionsPrompt(cameraPermanentlyDenied: Boolean?) {
        // Runs in two stages: if building the switcher params fails, the error is logged and
        // nothing opens; a failure while switching content is logged on its own. The request code
        // routes the screen's result back to onActivityResult.
        runCatching {
            SwitcherParams.Producer.create<PermissionsParams>(
                ContentTypes.EXPLAIN_PERMISSIONS,
                PermissionsParams.forPhoto(cameraPermanentlyDenied),
                buildActivityTransition().build(),
                ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let {
            runCatching {
                contentSwitcher().switchContent(it)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$it]")
            }
        }
    }

    private fun rotate(view: View, from: Float, to: Float) {
        view.apply {
            // Sets the start angle explicitly, so the animation begins from the value computed in
            // onDeviceRotated instead of the view's current rotation.
            rotation = from
            animate().rotation(to).start()
        }
    }

    private fun showProgress(show: Boolean) {
        progress.apply {
            if (show) show() else hide()
        }

        // These six controls are disabled; the mode tabs and swipe gestures stay active.
        takePhotoButton.isEnabled = !show
        gridButton.isEnabled = !show
        flashButton.isEnabled = !show
        switchCameraButton.isEnabled = !show
        pickImageButton.isEnabled = !show
        closeButton.isEnabled = !show
    }

    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?
    ) {
        // Continues the request without showing a custom rationale first.
        token?.continuePermissionRequest()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Passes null when Dexter supplies no response; otherwise it passes whether the user chose
        // never to be asked again.
        openPermissionsPrompt(response?.isPermanentlyDenied)
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        onPermissionsGranted()
    }
}
