/*
 * Bundles the Attendee who was called and why the meeting failed into one parcelable ContentParams
 * value.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MeetingFailedParams(
    val callee: Attendee,
    val reason: MeetingFailReason
) : ContentParams
