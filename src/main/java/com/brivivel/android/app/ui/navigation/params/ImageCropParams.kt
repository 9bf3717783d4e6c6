/*
 * Carries an image Uri, an X:Y crop aspect ratio and whether that ratio is locked, as parcelable
 * ContentParams; square builds the locked case through the private create helper.
 */
package com.brivivel.android.app.ui.navigation.params

import android.net.Uri
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageCropParams(
    val imageUri: Uri,
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    val aspectRatioFixed: Boolean
) : ContentParams {

    public companion object {
        @JvmStatic()
        public fun square(imageUri: Uri): ImageCropParams {
            // A 1 by 1 ratio with fixed true gives a locked square crop.
            return ImageCropParams.create(imageUri, 1, 1, true)
        }

        @JvmStatic()
        private fun create(
            imageUri: Uri,
            aspectRatioX: Int,
            aspectRationY: Int,
            fixed: Boolean
        ): ImageCropParams {
            return ImageCropParams(imageUri, aspectRatioX, aspectRationY, fixed)
        }
    }
}
