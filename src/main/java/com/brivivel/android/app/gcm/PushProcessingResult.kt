/*
 * Result of one handler's attempt. Processed carries a notification to post, Skipped passes the
 * push on, and Ignored or Failed end processing of that push.
 */
package com.brivivel.android.app.gcm

import android.app.Notification

sealed class PushProcessingResult {

    data class Processed(
        val notificationId: Int,
        val notificationTag: String,
        val notification: Notification
    ) : PushProcessingResult()

    object Skipped : PushProcessingResult()

    object Ignored : PushProcessingResult()

    data class Failed(val exception: Throwable) : PushProcessingResult()

}
