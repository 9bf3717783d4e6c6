/*
 * Defines the contract between a camera screen and its presenter: the screen sends commands such
 * as binding a CameraX preview to a lifecycle owner's surface provider, taking a photo, or
 * switching mode, camera, flash or grid, and the presenter reports results through the View
 * callbacks.
 */
package com.brivivel.android.app.mvp.camera

import android.net.Uri
import androidx.camera.core.Preview
import androidx.lifecycle.LifecycleOwner
import com.brivivel.android.app.data.reductor.meta.CameraMode
import com.brivivel.android.app.mvp.Presenter

interface CameraPresenter : Presenter<CameraPresenter.View> {

    interface View {
        fun onCameraConfigChanged()
        fun onCameraError(error: Throwable)
        fun onCameraModeUpdated(mode: CameraMode)
        fun onFrontCameraEnabled(enabled: Boolean)
        fun onFlashEnabled(enabled: Boolean)
        fun onShowGrid(show: Boolean)
        /**
         * Receives both the previous and the new rotation angle in degrees.
         */
        fun onDeviceRotated(oldDegrees: Int, newDegrees: Int)
        fun onPhotoCaptured(photoUri: Uri)
    }

    fun bindPreview(lifecycleOwner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider)
    fun takePhoto()
    fun switchMode(mode: CameraMode)
    fun switchCamera()
    fun enableFlash(enable: Boolean)
    fun showGrid(show: Boolean)
    fun startPreview()
    fun stopPreview()
}
