/*
 * Registers a LiveStreamEndReceiver for the action named in the stream_end_action resource and
 * hands it the caller's end callback. On Android 13 and later it is registered as not exported,
 * and the watching flag pairs each registration with one unregistration.
 */
package com.brivivel.player

import android.content.Context
import android.content.IntentFilter
import android.os.Build

import java.util.concurrent.atomic.AtomicBoolean

class StreamDurationManager(private val context: Context) {
    private val endIntentFilter = IntentFilter(context.getString(R.string.stream_end_action))
    private val endReceiver = LiveStreamEndReceiver()
    private val watching = AtomicBoolean()

    fun startWatching(onEnd: () -> Unit) {
        // Clearing any earlier registration first makes a repeat call replace the callback instead
        // of registering twice.
        stopWatching()

        if (watching.compareAndSet(false, true)) {
            endReceiver.onStreamEnd = onEnd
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
            endReceiver.onStreamEnd = null
            watching.set(false)
        }
    }
}
