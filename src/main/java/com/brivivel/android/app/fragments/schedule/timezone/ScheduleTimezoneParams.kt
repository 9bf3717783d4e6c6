/*
 * Parcelable navigation arguments carrying the id of the schedule whose timezone is being edited.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import com.brivivel.android.app.ui.navigation.ContentParams

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTimezoneParams(val featureId: String) : ContentParams
