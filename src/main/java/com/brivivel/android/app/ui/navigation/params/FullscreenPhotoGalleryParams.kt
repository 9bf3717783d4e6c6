/*
 * Parcelable navigation arguments for a fullscreen photo gallery. They meet
 * BaseFullscreenGalleryParams by overriding openPosition, and they also carry the
 * PhotoGalleryFeature.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.PhotoGalleryFeature
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class FullscreenPhotoGalleryParams(
        override val openPosition: Int,
        val photoGalleryFeature: PhotoGalleryFeature
) : BaseFullscreenGalleryParams {

    companion object {

        /**
         * No range check is made on openPosition here.
         */
        @JvmStatic fun create(openPosition: Int, photoGalleryFeature: PhotoGalleryFeature): FullscreenPhotoGalleryParams
                = FullscreenPhotoGalleryParams(openPosition, photoGalleryFeature)
    }
}
