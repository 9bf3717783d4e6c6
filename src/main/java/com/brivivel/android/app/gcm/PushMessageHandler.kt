/*
 * A handler turns one push data map into a PushProcessingResult, and its context and preferences
 * feed the shared notification builder.
 */
package com.brivivel.android.app.gcm

import android.content.Context
import android.content.SharedPreferences

interface PushMessageHandler {

    val context: Context

    val appPreferences: SharedPreferences

    suspend fun process(pushData: Map<String, String>): PushProcessingResult

    companion object {

        const val DEFAULT_NOTIFICATION_ID = 98

        const val CHAT_NOTIFICATION_ID = 99

    }

}
