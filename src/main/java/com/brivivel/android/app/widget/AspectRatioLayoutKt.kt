/*
 * Lets a layout take its aspect ratio from an ImageDimensions, using the value that
 * findBestAspectRatioPercent derives from it.
 */
@file:JvmName("AspectRatioLayoutKt")

package com.brivivel.android.app.widget

import com.brivivel.android.app.model.media.ImageDimensions
import com.brivivel.android.app.model.media.findBestAspectRatioPercent

fun AspectRatioLayout.setAspectRatio(imageDimensions: ImageDimensions) {
  setAspectRatio(imageDimensions.findBestAspectRatioPercent())
}
