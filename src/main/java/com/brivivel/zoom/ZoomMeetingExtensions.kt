/*
 * Compares meetings by id, giving false for null, and copies a meeting with new credentials,
 * keeping old values for null or blank input.
 */
@file:JvmName("ZoomMeetingKt")

package com.brivivel.zoom

public fun ZoomMeeting.isSameMeeting(meeting: ZoomMeeting?): Boolean {
    return id == meeting?.id
}

public fun ZoomMeeting.withCredentials(
    name: String? = null,
    email: String? = null,
    meetingPassword: String? = null
): ZoomMeeting = copy(
    userName = name?.takeIf { it.isNotBlank() } ?: userName,
    userEmail = email?.takeIf { it.isNotBlank() } ?: userEmail,
    password = meetingPassword?.takeIf { it.isNotBlank() } ?: password
)
