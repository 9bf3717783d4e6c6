/*
 * Wraps a single image Uri as parcelable ContentParams, with no other options.
 */
package com.brivivel.android.app.ui.navigation.params

import android.net.Uri
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePreviewParams(
    val imageUri: Uri
) : ContentParams
