/*
 * Parcelable parameters for one feature's schedule day. @JvmField exposes featureId and date as
 * plain Java fields.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import kotlin.jvm.JvmField

@Parcelize
data class ScheduleDayParams(
    @JvmField val featureId: String,
    @JvmField val date: LocalDate
) : ContentParams, Parcelable
