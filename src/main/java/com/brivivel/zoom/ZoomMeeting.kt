package com.brivivel.zoom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Information about a Zoom meeting.
 * @param id Zoom meeting ID.
 * @param webUrl Zoom meeting URL.
 * @param settings Zoom meeting settings.
 * @param password Zoom meeting password.
 */
@Parcelize
public data class ZoomMeeting(
    val id: String,
    val webUrl: String,
    val settings: ZoomMeetingSettings,
    val userName: String = "Brivivel User",
    val userEmail: String = "",
    val password: String? = null
) : Parcelable {
    /**
     * Shortcut for callers that know only the id, URL and breakout policy; user name, email and
     * password keep their defaults and can be filled in later with withCredentials.
     */
    public companion object {
        public fun create(
            id: String,
            url: String,
            allowLeaveBO: Boolean
        ): ZoomMeeting =
            ZoomMeeting(
                id = id,
                webUrl = url,
                settings = ZoomMeetingSettings(allowLeaveBreakout = allowLeaveBO),
            )
    }
}
