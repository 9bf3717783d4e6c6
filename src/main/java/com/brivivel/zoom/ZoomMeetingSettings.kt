package com.brivivel.zoom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Zoom meeting settings.
 */
@Parcelize
public data class ZoomMeetingSettings(
    val allowLeaveBreakout: Boolean
) : Parcelable
