package com.brivivel.android.app.data.reductor.meta

/**
 * The camera screen's settings, kept across launches; the defaults are the back camera in square
 * mode, without flash or grid.
 */
data class CameraState(
        val frontCameraSelected: Boolean = false,
        val flashEnabled: Boolean = false,
        val gridVisible: Boolean = false,
        val cameraMode: CameraMode = CameraMode.SQUARE
)
