/*
 * Builds the base notification that handlers start from. It turns on default vibration and lights,
 * cancels the notification when it is tapped, and adds the app's bundled sound unless the user has
 * switched sound off. Callers add the title, text, icon and tap intent themselves.
 */
@file:JvmName("PushMessageHandlerKt")

package com.brivivel.android.app.gcm

import android.app.Notification
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.brivivel.android.app.R

fun PushMessageHandler.createDefaultNotification(channelId: String): NotificationCompat.Builder =
    NotificationCompat.Builder(context, channelId).apply {
        setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        setSound(if (isSoundEnabled(appPreferences)) getDefaultNotificationSoundUri(context) else null)
        setAutoCancel(true)
    }

private fun getDefaultNotificationSoundUri(context: Context): Uri {
    return StringBuilder("${ContentResolver.SCHEME_ANDROID_RESOURCE}://")
        .append(context.packageName)
        .append("/${R.raw.notification_sound}")
        .toString()
        .toUri()
}

/**
 * A missing setting reads as true, so sound plays until the preference is saved as false.
 */
private fun isSoundEnabled(prefs: SharedPreferences): Boolean = prefs
    .getBoolean("SETTINGS_SOUND_ENABLED", true)
