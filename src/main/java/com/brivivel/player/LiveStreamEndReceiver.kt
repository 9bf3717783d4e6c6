/*
 * Ignores the intent's contents and runs the onStreamEnd callback, if one is set, on any broadcast
 * it receives.
 */
package com.brivivel.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LiveStreamEndReceiver : BroadcastReceiver() {
    var onStreamEnd: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        onStreamEnd?.invoke()
    }
}
