/*
 * Wraps a photo gallery feature as a parcelable navigation parameter. The create factory is static
 * for Java callers and only forwards the feature to the constructor.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.PhotoGalleryFeature
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoGalleryParams(val photoGalleryFeature: PhotoGalleryFeature): ContentParams {
    companion object {
        @JvmStatic
        fun create(photoGalleryFeature: PhotoGalleryFeature): PhotoGalleryParams {
            return PhotoGalleryParams(photoGalleryFeature)
        }
    }
}
