/*
 * Small Context and TextView helpers for copying text to the clipboard and for resolving color,
 * dimension and drawable resources through ContextCompat and Resources.
 */
@file:JvmName("ContextExtensionsKt")

package com.brivivel.android.app.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService

/**
 * Copies value as plain text under the given clip label; when no ClipboardManager service is
 * available it copies nothing and returns false.
 */
fun Context.copyToClipboard(value: String, plaintext: String = "label"): Boolean {
  val clipboard = getSystemService<ClipboardManager>()
  clipboard?.setPrimaryClip(ClipData.newPlainText(plaintext, value))
  return clipboard != null
}

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * Converts the dimension to whole pixels the way getDimensionPixelSize does, so a nonzero size
 * never rounds down to zero.
 */
@Px
fun Context.getDimensionValueInPx(@DimenRes res: Int) = resources.getDimensionPixelSize(res)

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? =
  ContextCompat.getDrawable(this, drawable)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))
