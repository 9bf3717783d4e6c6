/*
 * Callbacks through which the meetings controller reports notification updates, foreground
 * changes, fullscreen requests and the end of a call.
 */
package com.brivivel.android.app.meetings

import android.app.Notification
import android.content.Intent

interface MeetingControllerListener {

    fun onNotificationUpdated(notification: Notification)

    fun onForeground(enable: Boolean, notification: Notification)

    fun onEnterFullscreen(intent: Intent)

    fun onCallEnded()

}
