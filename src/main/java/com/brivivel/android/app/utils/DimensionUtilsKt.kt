/*
 * Converts dp and sp to whole pixels using the display density, or the font-scaled density for sp,
 * with the system Resources as the default; the JvmName annotations give each overload its own
 * Java name.
 */
@file:JvmName("DimensionUtilsKt")

package com.brivivel.android.app.utils

import android.content.res.Resources
import kotlin.math.ceil
import kotlin.math.floor

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = this.toFloat().dpToPx()

fun dpToPx(dp: Int): Int = dp.dpToPx()

val Float.dpToPx: Int @JvmName("dpToPx") get() = this.dpToPx()

fun Float.dpToPx(resources: Resources = Resources.getSystem()): Int =
    round(this * resources.displayMetrics.density)

val Int.spToPx: Int @JvmName("spToPx") get() = this.toFloat().spToPx()

val Float.spToPx: Int @JvmName("spToPx") get() = this.spToPx()

fun Float.spToPx(resources: Resources = Resources.getSystem()): Int =
    round(this * resources.displayMetrics.scaledDensity)

/**
 * Rounds half away from zero, so 1.5 becomes 2 and -1.5 becomes -2.
 */
private fun round(value: Float): Int = if (value < 0) ceil(value - 0.5f).toInt() else floor(value + 0.5f).toInt()
