/*
 * Runs a caller's callback when the stream-end broadcast arrives, using one MeetingEndReceiver
 * whose registration is tracked by an atomic flag so it is registered and unregistered at most
 * once per watch.
 */
package com.brivivel.zoom

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

class MeetingDurationManager(private val context: Context) {
    private val endIntentFilter = IntentFilter(context.getString(R.string.stream_end_action))
    private val endReceiver = MeetingEndReceiver()
    private val watching = AtomicBoolean()

    fun startWatching(onEnd: () -> Unit) {
        // Unregistering first means a repeat call swaps in the new callback instead of registering
        // the same receiver twice.
        stopWatching()
        if (watching.compareAndSet(false, true)) {
            endReceiver.endCallback = onEnd
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps cannot trigger it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(endReceiver, endIntentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(endReceiver, endIntentFilter)
            }
        }
    }

    fun stopWatching() {
        if (watching.get()) {
            context.unregisterReceiver(endReceiver)
            // Clearing the callback after unregistering drops the reference to the caller's
            // lambda.
            endReceiver.endCallback = null
            watching.set(false)
        }
    }
}
