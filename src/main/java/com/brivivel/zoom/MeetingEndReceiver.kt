/*
 * Runs whatever callback is set each time a matching broadcast arrives, ignoring the intent's
 * contents, and does nothing while no callback is set.
 */
package com.brivivel.zoom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MeetingEndReceiver : BroadcastReceiver() {
    var endCallback: (() -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        endCallback?.invoke()
    }
}
