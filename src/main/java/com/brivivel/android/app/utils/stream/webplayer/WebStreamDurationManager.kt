/*
 * Registers a receiver for the app's stream-end broadcast action and forwards each broadcast to a
 * caller-supplied callback. startWatching first tears down any earlier registration, so at most
 * one callback is active. stopWatching unregisters the receiver and drops that callback.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.brivivel.android.app.R
import java.util.concurrent.atomic.AtomicBoolean

class WebStreamDurationManager(private val context: Context) {
	
	private val watching = AtomicBoolean()
	private val endIntentFilter = IntentFilter(
		context.getString(R.string.stream_end_action)
	)
	private val endReceiver = WebStreamEndReceiver()
	
	fun startWatching(onEnd: () -> Unit) {
		stopWatching()
		if (watching.compareAndSet(false, true)) {
			endReceiver.onEnd = onEnd
			// From API 33 the receiver is registered as not exported, so broadcasts from other
			// apps do not reach it.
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
			endReceiver.onEnd = null
			watching.set(false)
		}
	}
}
