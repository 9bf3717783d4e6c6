/*
 * Navigation parameters shared by fullscreen gallery screens, which must expose an integer
 * openPosition.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams

interface BaseFullscreenGalleryParams : ContentParams {
    val openPosition: Int
}
