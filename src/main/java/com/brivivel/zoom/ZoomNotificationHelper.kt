/*
 * Builds the meeting notification from a Provider's resource ids and channel, and forwards meeting
 * state changes to that provider. The settings-helper overload gives the helper the provider's
 * channel id, a default notification and a click callback that always returns true. The state
 * overload removes or refreshes the notification.
 */
package com.brivivel.zoom

import android.content.Context
import android.content.Intent
import us.zoom.sdk.CustomizedNotificationData
import us.zoom.sdk.MeetingSettingsHelper

class ZoomNotificationHelper(
    private val context: Context,
    private val notificationProvider: Provider
) {
    interface Provider {
        val defaultTitleId: Int
        val defaultDescriptionId: Int
        val defaultIconId: Int
        val defaultSmallIconId: Int
        val channelId: String
        fun createIntent(): Intent
        fun updateNotification()
        fun removeNotification(): Unit
    }

    /**
     * defaultSmallIconId fills both the third and fourth arguments, defaultIconId goes last, and 0
     * fills the fifth.
     */
    private fun createDefaultNotification(): CustomizedNotificationData =
        CustomizedNotificationData(
            notificationProvider.defaultTitleId,
            notificationProvider.defaultDescriptionId,
            notificationProvider.defaultSmallIconId,
            notificationProvider.defaultSmallIconId,
            0,
            notificationProvider.defaultIconId
        )

    fun updateNotification(settingsHelper: MeetingSettingsHelper) {
        settingsHelper.e(notificationProvider.channelId)
        // Tapping the meeting notification opens the provider's activity
        settingsHelper.c(createDefaultNotification()) { _, _ ->
            context.startActivity(notificationProvider.createIntent())
            true
        }
    }

    /**
     * Idle or Failed inside a breakout room leaves the notification alone; every other meeting
     * state asks the provider to refresh it.
     */
    fun updateNotification(state: ZoomState) {
        if (state.meetingState == ZoomMeetingState.Idle || state.meetingState == ZoomMeetingState.Failed) {
            if (state.room is ZoomRoom.Main) notificationProvider.removeNotification()
        } else {
            notificationProvider.updateNotification()
        }
    }
}
