package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.R

/**
 * The shapes a photo can be taken in: ratio is width to height in portrait, titleRes names the
 * mode's tab. The tabs follow the declaration order.
 */
enum class CameraMode(val ratio: Double, val titleRes: Int) {
    SQUARE(1.0, R.string.camera_mode_square),
    PORTRAIT(0.75, R.string.camera_mode_portrait)
}
