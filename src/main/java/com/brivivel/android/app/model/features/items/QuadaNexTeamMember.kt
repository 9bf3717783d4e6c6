/*
 * Parcelable value tying a member id to an attendee id and email, with no defaults.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuadaNexTeamMember(
        val id: String,
        val attendeeId: String,
        val email: String
) : Parcelable
